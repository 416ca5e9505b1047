/*
 * Stand-in for the measurement SDK's store of per-app settings (play-services-measurement is not
 * served): the storage consent setting kept for each app.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppStore {
    private final Map<String, String> settings = new HashMap<>();

    public synchronized void saveSetting(String appId, String setting) {
        settings.put(appId, setting);
    }
}
