/*
 * Builds the ads loader factory from three injected providers plus the shared main executor. Each
 * get call reads all three providers again and constructs a new AdsLoaderFactory, so nothing is
 * cached here.
 */
package unnamed;

import android.app.Application;

public final class ApplicationProvider implements InstanceProvider {
    public final InstanceProvider application;
    public final ValueProvider appModule;
    public final ValueProvider dataProvider;

    public ApplicationProvider(InstanceProvider application, ValueProvider appModule, ValueProvider dataProvider) {
        this.application = application;
        this.appModule = appModule;
        this.dataProvider = dataProvider;
    }

    @Override
    public final AdsLoaderFactory get() {
        // The application result is cast to Application and the data provider result to
        // PreferenceStore. Any other type fails with ClassCastException.
        Application app = (Application) this.application.provide();
        Object analyticsManager = this.appModule.get();
        PreferenceStore sharedPreferences = (PreferenceStore) this.dataProvider.get();
        MainExecutor mainDispatcher = AppLoopers.MAIN_EXECUTOR;
        // The main executor is a static field. This check fails fast with NullPointerException if
        // it has not been set.
        java.util.Objects.requireNonNull(mainDispatcher);

        return new AdsLoaderFactory(app, analyticsManager, sharedPreferences, mainDispatcher);
    }

    /** The ads SDK's loader factory, as SearchFilterSheet's services provider asks for it. */
    public final AdsLoaderFactory provide() {
        return get();
    }
}
