/*
 * Stand-in for the ads SDK's bundle of app services its components are built from
 * (play-services-ads is not served): the application, settings, main-thread handler and executor,
 * configuration source, loader factory, request settings and view registry, filled in by the
 * provider that makes it (SearchFilterSheet.provide). The map overlay's AppServices of the app
 * is another class (see /work/tmp/claims/unnamed.AppServices/requests).
 */
package unnamed;

import android.app.Application;
import android.os.Handler;

public final class AppServices {
    public final int version;
    public Application application;
    public SettingsProvider settings;
    public Handler handler;
    public MainExecutor executor;
    public ConfigSource config;
    public AdsLoaderFactory loaderFactory;
    public RequestSettings requestSettings;
    public ViewRegistry registry;

    public AppServices(int version) {
        this.version = version;
    }
}
