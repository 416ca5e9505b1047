/*
 * Stand-in for the ads SDK's factory its ad loaders are built with (play-services-ads is not
 * served): ApplicationProvider makes it from the application, the SDK's analytics component, its
 * preference store and the main-thread executor; the services bundle (AppServices) and the
 * client singleton (SystemConfig) hand it to AdManagerCreationTask. It keeps what it was made
 * from. (The built TaggedHolder2, the settings updater, is another class.)
 */
package unnamed;

import android.app.Application;

public final class AdsLoaderFactory {
    public final Application application;
    public final Object analytics;
    public final PreferenceStore preferences;
    public final MainExecutor mainExecutor;

    public AdsLoaderFactory(Application application, Object analytics, PreferenceStore preferences,
            MainExecutor mainExecutor) {
        this.application = application;
        this.analytics = analytics;
        this.preferences = preferences;
        this.mainExecutor = mainExecutor;
    }
}
