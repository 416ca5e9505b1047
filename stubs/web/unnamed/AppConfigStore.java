/*
 * Stand-in for the measurement SDK's store of remote app configs (play-services-measurement is not
 * served): no config service answers on this machine, so no app has a stored config.
 */
package unnamed;

public final class AppConfigStore {

    public AppConfig getAppConfig(String appId) {
        return null;
    }
}
