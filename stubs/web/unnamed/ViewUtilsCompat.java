package unnamed;

import java.lang.reflect.Method;

/**
 * Stand-in for AppCompat's ViewUtils statics (package-private state): the View method
 * computeFitSystemWindows, looked up by reflection once.
 */
public final class ViewUtilsCompat {
    public static boolean methodLookedUp;
    public static Method computeFitSystemWindowsMethod;

    private ViewUtilsCompat() {
    }
}
