/*
 * Wraps the WindowInsetsController held in the inherited field Q. It switches the light appearance
 * of the status and navigation bars, sets the system bar behavior, and reports whether light
 * status bars are on.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends b15 {

    public InsetsControllerApi30(Window window,
            hk1 insetsCallback, byte variant) {
        super(window, insetsCallback, variant);
    }

    @Override
    public final void I(boolean isLight) {
        // A false argument passes 0, so c05.A receives either the light-navigation appearance bit
        // or no bits.
        int flag = isLight ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0;
        c05.A((WindowInsetsController) Q, flag);
    }

    @Override
    public final void J(boolean isLight) {
        int flag = isLight ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0;
        c05.C((WindowInsetsController) Q, flag);
    }

    @Override
    public final void N(int behavior) {
        ((WindowInsetsController) Q).setSystemBarsBehavior(behavior);
    }

    @Override
    public final boolean v() {
        // Only the light status bar bit is tested; the navigation bar appearance has no effect on
        // the result.
        return (((WindowInsetsController) Q).getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }
}
