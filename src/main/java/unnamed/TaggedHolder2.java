package unnamed;

/**
 * The settings updater: marks the settings as changed on this device (the time the settings sync
 * compares with the server's) and starts the settings sync, which pushes them for a signed-in user.
 */
public final class TaggedHolder2 {
    public final WindDataSource preferences;
    public final SyncManager settingsSync;

    public TaggedHolder2(WindDataSource preferences, SyncManager settingsSync) {
        this.preferences = preferences;
        this.settingsSync = settingsSync;
    }

    /** Records that the settings changed now. */
    public void updatePendingFlag() {
        preferences.setSyncSettingsChangedAt(System.currentTimeMillis());
    }

    /** The settings changed on screen: recorded, then pushed to the server. */
    public void sync() {
        updatePendingFlag();
        settingsSync.sync();
    }
}
