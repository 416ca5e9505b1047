package unnamed;

import com.galtevia.service.RemoteConfigService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote flags as the Java code reads them: static look-ups of the remote-config values
 * (announcements, the spot map switch, upsell screens, the hiring link). The defaults are those
 * RemoteConfigService sets; an instance is what the components hand out for it.
 */
public final class FeatureFlags2 {
    public final RemoteConfigService service;

    public FeatureFlags2(RemoteConfigService service) {
        this.service = service;
    }

    public static boolean isEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /** The string value of key, empty when neither the fetched config nor the defaults hold it. */
    public static String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public static String getStringValue(String key) {
        return getString(key);
    }
}
