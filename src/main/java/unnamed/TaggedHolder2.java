package unnamed;

/**
 * The settings updater: marks the settings as changed on this device (the time the settings sync
 * compares with the server's). The push to the server itself is the settings sync, whose data
 * source (the merged TaggedHolder3) is not in the build.
 */
public final class TaggedHolder2 {
    public final WindDataSource preferences;

    public TaggedHolder2(WindDataSource preferences) {
        this.preferences = preferences;
    }

    /** Records that the settings changed now. */
    public void updatePendingFlag() {
        preferences.setSyncSettingsChangedAt(System.currentTimeMillis());
    }

    /** The settings changed on screen: recorded, so the next sync pushes them. */
    public void sync() {
        updatePendingFlag();
    }
}
