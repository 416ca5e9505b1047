package unnamed;

/**
 * The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment).
 * The decompiled screens keep their state in {@link #viewModelHolder} and join it to their views in
 * {@link #bindViewModel}, which runs each time the screen starts; the binding and the loads it started end
 * when the screen stops.
 */
public abstract class EventEmitter extends app.base.BaseFragment {

    public final ViewModelHolder2 viewModelHolder = new ViewModelHolder2();

    private ViewStateBinder viewStateBinder;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // here rather than in the constructor: a fragment that is added again gets a new lifecycle
        getLifecycle().addObserver(viewModelHolder);
    }

    public AnalyticsTracker getAnalytics() {
        return getAnalyticsService();
    }

    /** The hosting activity when it is one of the app's activities, else null. */
    public app.base.GalteviaBaseActivity getBaseActivity() {
        return baseActivity();
    }

    /** The hosting activity; throws when the screen is not attached to one of the app's activities. */
    public app.base.GalteviaBaseActivity requireBaseActivity() {
        return (app.base.GalteviaBaseActivity) requireActivity();
    }

    /** The app's settings (units and display choices), under the name some screens use. */
    public WindDataSource getSettings() {
        return getPreferences();
    }

    /** The map screen's state, one for the app (the spot's map pages share it). */
    public app.map.controller.MapStore getStore() {
        return appComponent().storeProvider.get();
    }

    /** The current conditions at spots (a spot page's current report). */
    public CurrentConditionsSource getCurrentConditionsService() {
        return appComponent().currentConditionsProvider.get();
    }

    /** The reports of a spot's past days. */
    public SpotReportSource getPastReportService() {
        return appComponent().spotReportServiceProvider.get();
    }

    /** The webcams around a position. */
    public WebcamsService getWebcamsService() {
        return appComponent().webcamsServiceProvider.get();
    }

    private AppComponent appComponent() {
        return ((com.galtevia.app.GalteviaApplication) requireContext().getApplicationContext()).component;
    }

    /** Registers the screen's state values and the handlers that show them; nothing by default. */
    public void bindViewModel(ViewStateBinder viewBinder) {
    }

    @Override
    public void onStart() {
        super.onStart();
        viewStateBinder = new ViewStateBinder();
        bindViewModel(viewStateBinder);
        viewStateBinder.start();
    }

    @Override
    public void onStop() {
        if (viewStateBinder != null) {
            viewStateBinder.stop();
            viewStateBinder = null;
        }
        super.onStop();
    }
}
