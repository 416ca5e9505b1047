package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl as its insets listener reads it (those fields are
 * not public): the action-mode context bar, the content parent, the reused inset rects, and
 * whether action mode overlays the content; its window, and the closing of the action bar's menu.
 */
public class ActivityDelegate {
    public ActionBarContextView contextView;
    public ViewGroup contentParent;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public boolean overlayActionMode;
    public Window window;
    private boolean closingActionMenu;

    /** Tells the window callback that the action bar's menu panel closed (once, not re-entrantly). */
    public void checkCloseActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window != null ? window.getCallback() : null;
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
