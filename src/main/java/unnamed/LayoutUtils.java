/*
 * Static helper that turns a ViewGroup's layout suppression on or off.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class LayoutUtils {
    public static void setLayoutSuppressed(ViewGroup layout, boolean suppressed) {
        layout.suppressLayout(suppressed);
    }
}
