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
    public final TaggedHolder2 get() {
        Application app = (Application) this.application.provide();
        AnalyticsManager analyticsManager = (AnalyticsManager) this.appModule.get();
        PreferenceStore sharedPreferences = (PreferenceStore) this.dataProvider.get();
        TaskDispatcher mainDispatcher = TaskDispatchers.MAIN;
        AtomicHelper.checkNotNull(mainDispatcher);

        return new TaggedHolder2(app, analyticsManager, sharedPreferences, mainDispatcher, (byte)26);
    }

    /** The connectivity holder, as SearchFilterSheet's services provider asks for it. */
    public final TaggedHolder2 provide() {
        return get();
    }
}
