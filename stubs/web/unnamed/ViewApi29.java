package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;

/** Stand-in for AppCompat's API 29 ViewUtils helper: the insets a view would fit, through AppCompat's ViewUtils. */
public final class ViewApi29 {
    private ViewApi29() {
    }

    public static void computeSystemWindowInsets(View view, Rect insets, Rect outLocalInsets) {
        ViewUtils.computeFitSystemWindows(view, insets, outLocalInsets);
    }
}
