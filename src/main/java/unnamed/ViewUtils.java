package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * View helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A check mark image shows only while its item is checked. */
    public static void setChecked(ImageView checkMark, boolean checked) {
        checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the view, or removes it from the layout. */
    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
