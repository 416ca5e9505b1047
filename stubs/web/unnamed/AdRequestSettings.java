package unnamed;

/** Stand-in for the ads SDK's banner load settings (the parcel a loader is built with). */
public final class AdRequestSettings {
    public static AdRequestSettings create() {
        return new AdRequestSettings();
    }
}
