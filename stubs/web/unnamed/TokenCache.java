package unnamed;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for firebase-common's heartbeat storage: the date a heartbeat was last sent for each
 * key, kept in shared preferences. A heartbeat is due once per UTC day.
 */
public final class TokenCache {
    public static final String GLOBAL_KEY = "fire-global";

    /** Runs the store's edits. */
    public final class Store {
        public void apply(TokenRefreshTask edit) {
            edit.run();
        }
    }

    public final SharedPreferences preferences;
    public final Store store = new Store();

    public TokenCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized boolean shouldSend(String key, long millis) {
        return !formatDate(millis).equals(preferences.getString(key, null));
    }
}
