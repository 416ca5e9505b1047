/*
 * Stand-in for the measurement SDK's upload policy (play-services-measurement is not served): each
 * app's upload settings (Google Analytics unless set), and the owner's config store.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class UploadPolicy {
    public final Owner owner;
    private final Map<String, UploadSettings> settings = new HashMap<>();

    public UploadPolicy(Owner owner) {
        this.owner = owner;
    }

    /** Policies are read on the service's worker thread; this stand-in has no other thread. */
    public void checkOnWorkerThread() {
    }

    public synchronized UploadSettings getUploadSettings(String appId) {
        UploadSettings value = settings.get(appId);
        return value != null ? value : new UploadSettings(UploadMode.GOOGLE_ANALYTICS);
    }

    /** Apps whose uploads never go through a tag manager; none here. */
    public static boolean isExcluded(String appId) {
        return false;
    }

    public static final class UploadSettings {
        public final UploadMode mode;

        public UploadSettings(UploadMode mode) {
            this.mode = mode;
        }
    }

    public static final class Owner {
        public final AppConfigStore configStore;

        public Owner(AppConfigStore configStore) {
            this.configStore = configStore;
        }
    }
}
