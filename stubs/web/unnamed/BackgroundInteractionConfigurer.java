/*
 * Stand-in for androidx.browser's API 36 helper of Custom Tabs launches (androidx.browser is not
 * served): whether the page behind a partial Custom Tab takes touches. The platform call exists
 * from API 36 only and the android-all 15 class path here has none, so nothing is set on the
 * options; the browser still reads the choice from the intent's
 * androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION extra, which the caller keeps.
 */
package unnamed;

import android.app.ActivityOptions;

public final class BackgroundInteractionConfigurer {
    private BackgroundInteractionConfigurer() {
    }

    public static void setInteractionAllowed(ActivityOptions options, boolean allowed) {
    }
}
