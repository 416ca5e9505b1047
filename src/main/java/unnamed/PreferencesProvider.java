package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file opened on first use (MapSuspendTask kind 2 saves the map state in it):
 * the context and file name it opens with, and the preferences once opened.
 */
public final class PreferencesProvider {
    public final Context context;
    public final String name;
    /** Null until the file is first opened. */
    public SharedPreferences preferences;

    public PreferencesProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
