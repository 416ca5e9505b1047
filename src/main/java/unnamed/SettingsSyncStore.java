package unnamed;

/** Where the synced settings live on the device: applySettings stores what the server sent, readSettings gives what to upload. */
public interface SettingsSyncStore {
    void applySettings(SyncResult result);

    SyncResult readSettings();
}
