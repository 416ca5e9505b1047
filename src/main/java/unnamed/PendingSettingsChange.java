package unnamed;

import android.content.SharedPreferences;

/**
 * A settings change made while the server's time was not known yet: the preferences
 * ({@link #extra}) keep the flag "is_changed_at_pending" until it is. GalteviaTaskHolder kind 5
 * then stamps the settings ({@link #primary}) as changed at the server's time now ({@link #tertiary}),
 * clears the flag and starts the settings sync ({@link #secondary}). Its own name: TaggedHolder2 is
 * the settings updater that marks changes made while the time is known.
 */
public final class PendingSettingsChange {
    /** The settings whose changed-at time is set. */
    public final WindDataSource primary;
    /** The settings sync, which pushes them for a signed-in user. */
    public final SyncManager secondary;
    /** The server's clock. */
    public final ExpiryTimestamp tertiary;
    /** The preferences that hold the pending flag. */
    public final SharedPreferences extra;

    public PendingSettingsChange(WindDataSource settings, SyncManager settingsSync, ExpiryTimestamp serverClock, SharedPreferences preferences) {
        this.primary = settings;
        this.secondary = settingsSync;
        this.tertiary = serverClock;
        this.extra = preferences;
    }
}
