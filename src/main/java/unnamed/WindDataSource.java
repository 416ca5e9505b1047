package unnamed;

/**
 * The app's settings as the services and screens read them (units, display choices), kept in
 * {@link AppPreferences}.
 */
public interface WindDataSource {
    void setSyncSettingsChangedAt(long millis);
}
