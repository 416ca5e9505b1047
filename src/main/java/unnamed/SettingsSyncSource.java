package unnamed;

import com.galtevia.preferences.data.JSONSettingsAdapter;

/**
 * The settings side of the settings sync: the unit and display settings as JSON, with the time of
 * their last change (preference_key_sync_settings_changed_at).
 */
public final class SettingsSyncSource implements SyncSource {
    private final AppPreferences preferences;

    public SettingsSyncSource(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public SyncResult getSyncResult() {
        return new SyncResult(preferences.preferences.getLong("preference_key_sync_settings_changed_at", 0L), null,
                new JSONSettingsAdapter(preferences).getSettings());
    }

    @Override
    public void applySyncResult(SyncResult result) {
        new JSONSettingsAdapter(preferences).setSettings((String) result.payload);
        preferences.setSyncSettingsChangedAt(result.timestamp);
    }
}
