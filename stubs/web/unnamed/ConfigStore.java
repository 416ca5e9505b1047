/* Stand-in for the remote-config SDK's metadata store (firebase-config's ConfigSharedPrefsClient, not in the
   build): fetch status, fetch time and the realtime backoff, kept in shared preferences. */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;

public final class ConfigStore {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setBackoff(int failedCount, Date backoffEnd) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failedCount)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public int getFailedCount() {
        return preferences.getInt("num_failed_realtime_streams", 0);
    }
}
