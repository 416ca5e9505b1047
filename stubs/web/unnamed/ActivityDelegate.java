package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl as its insets listener reads it (those fields are
 * not public): the action-mode context bar, the content parent, the reused inset rects, and
 * whether action mode overlays the content.
 */
public class ActivityDelegate {
    public ActionBarContextView contextView;
    public ViewGroup contentParent;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public boolean overlayActionMode;
}
