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

    /** Subscriptions a screen makes in {@link #bindSubscriptions} each time it starts; cleared when it stops. */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /** The screen's analytics name, set on the activity when the screen resumes; null leaves it as it is. */
    public String getScreenName() {
        return null;
    }

    /** Subscribes what the screen shows while started; runs on each start after {@link #subscriptions} is cleared. */
    public void bindSubscriptions() {
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return getAnalyticsService();
    }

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

    /** The forecasts of spots. */
    public com.galtevia.api.ForecastApi getForecastApi() {
        return appComponent().forecastApiProvider.get();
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
    public void onResume() {
        super.onResume();
        String screenName = getScreenName();
        app.base.GalteviaBaseActivity activity = baseActivity();
        if (screenName != null && activity != null) {
            activity.setScreenName(screenName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        subscriptions.clear();
        bindSubscriptions();
        viewStateBinder = new ViewStateBinder();
        bindViewModel(viewStateBinder);
        viewStateBinder.start();
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        if (viewStateBinder != null) {
            viewStateBinder.stop();
            viewStateBinder = null;
        }
        super.onStop();
    }
}
