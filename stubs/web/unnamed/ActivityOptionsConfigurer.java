/*
 * Stand-in for androidx.browser's API 34 helper of Custom Tabs launches (androidx.browser is not
 * served): the launching app's identity is not shared with the browser (the library's default).
 */
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsConfigurer {
    private ActivityOptionsConfigurer() {
    }

    public static void configure(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
