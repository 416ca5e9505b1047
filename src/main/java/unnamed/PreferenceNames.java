package unnamed;

import android.content.Context;

/** Names of the app's shared preferences files. */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    /** The default preferences (those PreferenceManager.getDefaultSharedPreferences opens). */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
