/*
 * Builds the app-wide services from the Application and hands each out through a Provider field.
 * Every provider except the login view model factory is wrapped by single, so its service is built
 * on the first get() and that same instance comes back afterwards. Building one service calls
 * get() on the providers it needs: the first apiClient.get(), for example, also creates the HTTP
 * cache and the network monitor. Most network services share that one ApiClient, and several
 * stores each get their own private preferences file. The constructor ends by publishing the
 * component in AppComponents.current, and the inject methods give screens factories built from
 * these providers.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import com.galtevia.api.ForecastApi;
import com.galtevia.api.ForecastApiImpl;
import com.galtevia.api.OkHttpApiClient;
import com.galtevia.api.TemplatesApi;
import com.galtevia.api.TemplatesApiImpl;
import com.galtevia.service.AnnouncementService;
import com.galtevia.service.CachingWeatherWarningService;
import com.galtevia.service.SpotService;
import com.galtevia.service.WeatherWarningApi;
import api.WeatherWarningDataSource;
import com.galtevia.service.SpotServiceImpl;
import com.galtevia.service.AppOpeningsStats;
import com.galtevia.service.BetaCampaignService;
import com.galtevia.service.DefaultPaymentAuthorizationService;
import com.galtevia.service.RemoteConfigService;
import com.galtevia.service.SignedInUserService;
import com.galtevia.service.UsageSessionService;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;

import javax.inject.Provider;

import billing.PaymentServiceImpl;
import dagger.internal.DoubleCheck;
import okhttp3.Cache;
import settings.AppSettings;

/**
 * The app's component (written by hand, no annotation processing): one provider per service, each made
 * once and kept ({@link DoubleCheck}), and the inject methods that fill a screen's {@code @Inject}
 * fields. The names of the providers are the ones the callers use.
 */
public final class AppComponent {

    public final Application application;
    public final Provider<Application> applicationProvider;
    /**
     * A different class from networkMonitorProvider's app.network.NetworkMonitor, so the two
     * fields hold two separate monitors; this one feeds the API client.
     */
    public final Provider<NetworkMonitor> networkMonitor;
    /** The backend client; its base URL is AppConfig's setting. */
    public final Provider<ApiClient> apiClient;
    public final Provider<TemplatesApi> templatesApiProvider;
    public final Provider<CurrentConditionsSource> currentConditionsProvider;
    /** The logged-in backend user (UserState) and the login screens' store and view model factory. */
    public final Provider<com.galtevia.service.UserService> userStateServiceProvider;
    public final Provider<app.login2.PreferencesStore> loginStoreProvider;
    /**
     * Not wrapped by single: every get() builds a new factory, although the services it takes are
     * the shared instances.
     */
    public final Provider<app.login2.LoginViewModelFactory> loginViewModelFactoryProvider;
    public final Provider<SpotService> spotServiceProvider;
    public final Provider<ForecastApi> forecastApiProvider;
    public final Provider<WeatherWarningApi> weatherWarningServiceProvider;
    public final Provider<SharedPreferences> defaultPreferencesProvider;
    /**
     * Declared as WindDataSource but always built as AppPreferences, which the settings sync below
     * depends on when it casts it back.
     */
    public final Provider<WindDataSource> preferencesProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<AnalyticsTracker> analyticsServiceProvider;
    public final Provider<RemoteConfigService> remoteConfigServiceProvider;
    public final Provider<UsageSessionService> sessionServiceProvider;
    public final Provider<BetaCampaignService> betaCampaignServiceProvider;
    public final Provider<AppOpeningsStats> appOpenCountServiceProvider;
    public final Provider<HintService> hintServiceProvider;
    public final Provider<ScreenViewsCountService> screenViewsCountServiceProvider;
    public final Provider<WidgetFavoriteService> widgetFavoriteServiceProvider;
    public final Provider<AnnouncementService> announcementServiceProvider;
    public final Provider<PaymentServiceImpl> paymentServiceProvider;
    public final Provider<DefaultPaymentAuthorizationService> paymentAuthorizationServiceProvider;
    public final Provider<SignedInUserService> userServiceProvider;
    /** The past reports of a spot (the spot screen's report page). */
    public final Provider<SpotReportSource> spotReportServiceProvider;
    /** The online state as ActivityMain follows it (a stream, registered while the screen is started). */
    public final Provider<app.network.NetworkMonitor> networkMonitorProvider;
    /** The API client's HTTP cache (more: the enhanced settings clear it). */
    public final Provider<Cache> httpCacheProvider;
    /** The settings with their updater, migrated from older versions once (more). */
    public final Provider<ExpertModeMigration> syncingPreferencesProvider;
    /** The app's news from the server (more). */
    public final Provider<com.galtevia.service.NewsService> newsServiceProvider;
    /** The favorite spots on the device (favsearch). */
    public final Provider<com.galtevia.favorites.FavoritesStore> favoriteServiceProvider;
    /** The favorites sync of the logged-in user (favsearch). */
    public final Provider<SyncManager> favoriteSyncServiceProvider;
    /** The settings sync of the logged-in user (favsearch). */
    public final Provider<SyncManager> settingsSyncServiceProvider;
    /** Spot search by name and by map box (favsearch). */
    public final Provider<com.galtevia.service.SearchService> searchServiceProvider;
    /** Wind alerts and push (alerts part): the JSON cache, the server clock, model updates, the push token. */
    public final Provider<cache.JsonCache> jsonCacheProvider;
    public final Provider<com.galtevia.service.ServerClock> serverClockProvider;
    public final Provider<com.galtevia.service.ForecastUpdateStore> forecastUpdateStoreProvider;
    public final Provider<com.galtevia.service.DeviceTokenRepository> deviceTokenServiceProvider;
    public final Provider<AlertConfigApi> alertConfigServiceProvider;
    /** Signs out (the sign-in SDK, then the stored backend user); the account page's sign-out and delete. */
    public final Provider<UserSignOut> userSignOutProvider;
    /** A spot's forecast with the hours that match the signed-in user's wind alerts marked (the spot screen's list). */
    public final Provider<com.galtevia.service.WindAlertForecastService> alertServiceProvider;
    /** The webcams around a spot (data part). */
    public final Provider<WebcamsService> webcamsServiceProvider;
    /** The wind map's state (map part). */
    public final Provider<app.map.controller.MapStore> storeProvider;
    /** Which announcements were shown, and when (the map takes it with its services). */
    public final Provider<com.galtevia.favorites.AnnouncementDisplayTracker> announcementTrackerProvider;
    /** The device's location: Play services' fused location where they run, else the platform's (map). */
    public final Provider<mapping.DeviceLocationClient> locationServiceProvider;
    /** The spots opened last (map search panel). */
    public final Provider<LastVisitedSpotService> lastVisitedSpotServiceProvider;

    /**
     * Each provider must be assigned after every provider its lambda reads, because Java rejects a
     * lambda that reads a final field not yet assigned; the lambdas themselves run only on the
     * first get().
     */
    public AppComponent(Application application) {
        this.application = application;
        this.applicationProvider = single(() -> application);
        this.networkMonitor = single(() -> new NetworkMonitor(application));
        // The cache lives in an "api" folder under the app's cache directory and holds at most 20
        // × 1024 × 1024 = 20,971,520 bytes; the 20L keeps that product a long.
        this.httpCacheProvider = single(() -> new Cache(new File(application.getCacheDir(), "api"), 20L * 1024 * 1024));
        // The client gets the app's label, resolved through the package manager, and versionName's
        // result; the cache and network monitor are the shared instances, so asking for the client
        // first also builds both.
        this.apiClient = single(() -> new OkHttpApiClient(
                application.getApplicationInfo().loadLabel(application.getPackageManager()).toString(),
                versionName(application),
                "",
                httpCacheProvider.get(),
                networkMonitor.get(),
                null,
                com.galtevia.app.GalteviaApplication.isDebugBuild));
        // Each prefs name opens its own private preferences file, so the stores here never share
        // keys with one another or with the default preferences.
        this.userStateServiceProvider = single(() -> new com.galtevia.service.UserService(prefs("user")));
        this.loginStoreProvider = single(() -> new app.login2.PreferencesStore(application));
        this.loginViewModelFactoryProvider = () -> new app.login2.LoginViewModelFactory(
                FirebaseAuth.getInstance(), apiClient.get(), userStateServiceProvider.get(), loginStoreProvider.get());
        // Both get() calls return the same cached client, so the report service and the session
        // come from one instance.
        this.spotReportServiceProvider = single(() -> new SpotReportService(apiClient.get(), apiClient.get().getSession()));
        this.templatesApiProvider = single(() -> new TemplatesApiImpl(apiClient.get()));
        this.currentConditionsProvider = single(() -> new CurrentConditionsRepository(apiClient.get(), null));
        this.spotServiceProvider = single(() -> new SpotServiceImpl(apiClient.get()));
        this.forecastApiProvider = single(() -> new ForecastApiImpl(apiClient.get()));
        // The caching warning service wraps a data source that reads through the shared client.
        this.weatherWarningServiceProvider = single(() -> new CachingWeatherWarningService(new WeatherWarningDataSource(apiClient.get())));
        this.defaultPreferencesProvider = single(() -> PreferenceManager.getDefaultSharedPreferences(application));
        // Wraps the default preferences, which are also what AppSettings reads, so both see the
        // same values.
        this.preferencesProvider = single(() -> new AppPreferences(defaultPreferencesProvider.get()));
        this.appSettingsProvider = single(() -> new AppSettings(defaultPreferencesProvider.get()));
        this.analyticsServiceProvider = single(() -> new AnalyticsTracker(application, preferencesProvider.get()));
        // A no-argument constructor reference acts as the factory here.
        this.remoteConfigServiceProvider = single(RemoteConfigService::new);
        this.sessionServiceProvider = single(() -> new UsageSessionService(application));
        this.betaCampaignServiceProvider = single(() -> new BetaCampaignService(remoteConfigServiceProvider.get()));
        this.appOpenCountServiceProvider = single(() -> new AppOpeningsStats(application));
        this.hintServiceProvider = single(() -> new HintService(prefs("hints")));
        this.screenViewsCountServiceProvider = single(() -> new ScreenViewsCountService(prefs("screen_views")));
        this.widgetFavoriteServiceProvider = single(() -> new WidgetFavoriteService(prefs("widget_favorites")));
        this.paymentServiceProvider = single(() -> new PaymentServiceImpl(application, remoteConfigServiceProvider.get()));
        // The signed-in user comes straight from the sign-in SDK's singleton, not from the stored
        // backend user.
        this.userServiceProvider = single(() -> new SignedInUserService(FirebaseAuth.getInstance()));
        // Combines purchases with the signed-in user; the announcement service below asks it
        // whether PLUS is authorized each time that flag is read.
        this.paymentAuthorizationServiceProvider = single(() -> new DefaultPaymentAuthorizationService(paymentServiceProvider.get(), userServiceProvider.get()));
        // the app's own announcement for this update (Plus bought / the paid edition / else free) and the server's
        this.announcementServiceProvider = single(() -> new AnnouncementService(application, appSettingsProvider.get(),
                new ConfigurableHolder(null, new PropertyHolder((FlagSource) () -> com.galtevia.app.GalteviaApplication.isPro),
                        new PropertyHolder((FlagSource) () -> paymentAuthorizationServiceProvider.get()
                                .isAuthorized(com.galtevia.service.AppFeature.PLUS)), null),
                new AppHelper(new FeatureFlags2(remoteConfigServiceProvider.get()))));
        this.networkMonitorProvider = single(() -> new app.network.NetworkMonitor(application));
        this.favoriteServiceProvider = single(() -> new com.galtevia.favorites.FavoritesStore(prefs("favorites")));
        // The user-state lambdas run on every call, so each sync request fills the "%s" of its
        // path from whoever is logged in at that moment, not at construction.
        this.favoriteSyncServiceProvider = single(() -> new SyncManager(
                new FavoritesRequest(apiClient.get(), "v2/users/%s/favorites/", () -> userStateServiceProvider.get().getUserState()),
                favoriteServiceProvider.get(), new ExpiryTimestamp(apiClient.get()), prefs("favoritesyncservice"),
                () -> userStateServiceProvider.get().getUserState()));
        this.settingsSyncServiceProvider = single(() -> new SyncManager(
                new SettingsSyncRequest(apiClient.get(), "v2/users/%s/settings/", () -> userStateServiceProvider.get().getUserState()),
                new SettingsSyncSource((AppPreferences) preferencesProvider.get()), new ExpiryTimestamp(apiClient.get()),
                prefs("settingssyncservice"), () -> userStateServiceProvider.get().getUserState()));
        this.searchServiceProvider = single(() -> new com.galtevia.service.SearchService(new api.SearchApi(apiClient.get())));
        this.jsonCacheProvider = single(() -> new cache.JsonCache(prefs("json_cache")));
        this.serverClockProvider = single(() -> new com.galtevia.service.ServerClock(apiClient.get()));
        this.forecastUpdateStoreProvider = single(() -> new com.galtevia.service.ForecastUpdateStore(jsonCacheProvider.get()));
        this.deviceTokenServiceProvider = single(() -> new com.galtevia.service.DeviceTokenRepository(
                application, apiClient.get(), userStateServiceProvider.get()));
        // Its first get() also builds the settings sync manager, and with it the user state
        // service and the API client.
        this.syncingPreferencesProvider = single(() -> new ExpertModeMigration(preferencesProvider.get(),
                new TaggedHolder2(preferencesProvider.get(), settingsSyncServiceProvider.get())));
        this.alertConfigServiceProvider = single(() -> new AlertConfigApi(apiClient.get(), userStateServiceProvider.get()));
        // Sign-out gathers the backend user state, a user id parser, the alert configs, the
        // sign-in SDK user and the usage session, all of them shared instances.
        this.userSignOutProvider = single(() -> new UserSignOut(userStateServiceProvider.get(), new UserIdParser(apiClient.get()),
                alertConfigServiceProvider.get(), userServiceProvider.get(), sessionServiceProvider.get()));
        this.alertServiceProvider = single(() -> new com.galtevia.service.WindAlertForecastService(forecastApiProvider.get(),
                userStateServiceProvider.get(), paymentAuthorizationServiceProvider.get(), alertConfigServiceProvider.get()));
        this.storeProvider = single(app.map.controller.MapStore::new);
        this.announcementTrackerProvider = single(() -> new com.galtevia.favorites.AnnouncementDisplayTracker(
                remoteConfigServiceProvider.get(), prefs("announcements")));
        // Whether Play services report SUCCESS is checked once, on the first get(); any other
        // result makes the client use the platform location instead.
        this.locationServiceProvider = single(() -> new mapping.DeviceLocationClient(application,
                com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
                        == com.google.android.gms.common.ConnectionResult.SUCCESS));
        this.newsServiceProvider = single(() -> new com.galtevia.service.NewsService(apiClient.get()));
        this.lastVisitedSpotServiceProvider = single(() -> new LastVisitedSpotService(prefs("last_visited_spots")));
        this.webcamsServiceProvider = single(() -> new WebcamsService(apiClient.get()));
        // Runs last, so anything reading AppComponents.current finds every provider already
        // assigned.
        injection.AppComponents.current = this;
    }

    /**
     * The activity receives a new factory on each injection, but the login store is the shared
     * instance.
     */
    public void inject(com.galtevia.login.ActivityLogin activity) {
        activity.setLoginViewModelFactory(loginViewModelFactoryProvider.get());
        activity.setLoginState(loginStoreProvider.get());
    }

    /** The upgrade overview takes its services from its base; it has nothing to inject. */
    public void inject(com.galtevia.billing.FragmentUpgrade fragment) {
    }

    public void inject(com.galtevia.login.ActivityResetPassword activity) {
        activity.setLoginViewModelFactory(loginViewModelFactoryProvider.get());
    }

    /**
     * Each injection builds a new view model factory, while the alert, user state and spot
     * services inside it are the shared instances.
     */
    public void inject(com.galtevia.windalertconfig.FragmentWindalertConfig fragment) {
        fragment.setAlertConfigViewModelFactory(new alertconfig.AlertConfigViewModelFactory(
                alertConfigServiceProvider.get(), userStateServiceProvider.get(), spotServiceProvider.get()));
    }

    /**
     * Built the same way as the config screen's, so the list and the editor work on the same alert
     * and user services.
     */
    public void inject(com.galtevia.windalertconfig.FragmentAlertConfigList fragment) {
        fragment.setAlertConfigViewModelFactory(new alertconfig.AlertConfigViewModelFactory(
                alertConfigServiceProvider.get(), userStateServiceProvider.get(), spotServiceProvider.get()));
    }

    private SharedPreferences prefs(String name) {
        // MODE_PRIVATE limits the file to this app; a name that is opened for the first time
        // starts out as an empty file.
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Falls back to "" both when the package info has no version name and when the package lookup
     * throws, so the API client always gets a non-null string.
     */
    static String versionName(Application application) {
        try {
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * DoubleCheck builds the value on the first get(), locking so that concurrent first calls
     * still create only one instance, and then returns that instance on every later call.
     */
    static <T> Provider<T> single(Provider<T> factory) {
        return DoubleCheck.provider(factory);
    }
}
