/*
 * Holds the process-wide data components and analytics for the app. Each gateway is built lazily
 * on first request. The repository, data source and local source all share one API client and one
 * SQLite-backed store, and the sync manager is built on the data source and returned under two
 * interfaces. onCreate starts the startup thread, configures a static Analytics tracker, applies
 * the opt-out preference and installs a crash reporter. Low-memory callbacks release the cleanup
 * handler and API client, and subclasses supply the lifecycle helper and the menu hook.
 */
package com.galtevia;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.galtevia.api.ApiClient;
import com.galtevia.api.ApiClientWrapper;
import com.galtevia.api.ApiConfig;
import com.galtevia.api.ApiLimiter;
import com.galtevia.api.BaseApiClient;
import com.galtevia.common.R;
import com.galtevia.common.lifecycle.LifecycleHelper;
import com.galtevia.db.DatabaseHelper;
import com.galtevia.db.SqliteStore;
import com.galtevia.db.Store;
import com.galtevia.gateway.CachedDataSource;
import com.galtevia.gateway.CachedLocalSource;
import com.galtevia.gateway.CachedRepository;
import com.galtevia.gateway.CleanupHandler;
import com.galtevia.gateway.DataSource;
import com.galtevia.gateway.DefaultCleanupHandler;
import com.galtevia.gateway.LocalSource;
import com.galtevia.gateway.Repository;
import com.galtevia.gateway.SyncController;
import com.galtevia.gateway.SyncManager;
import com.galtevia.gateway.Synchronizer;
import com.galtevia.model.FirstStartState;

/**
 * Abstract application base; lazily creates and caches the shared data components.
 */
public abstract class GalteviaApplication extends Application {
	// analytics
	private static GoogleAnalytics analytics;
	/**
	 * Static and assigned only in onCreate, so the static tracking methods rely on the application
	 * having been created first.
	 */
	private static Tracker tracker;
	private static final Logger.LogLevel logLevel = Logger.LogLevel.ERROR;
	
	public static void trackCustomEvent(String screen, String dimension3, String dimension5) {
		// The screen name and dimensions 3 and 5 are set on the tracker itself, so they stay
		// attached to hits sent after this app view.
		tracker.set("&cd", screen);
		tracker.set(Fields.customDimension(3), dimension3);
		tracker.set(Fields.customDimension(5), dimension5);
		tracker.send(MapBuilder.createAppView().build());
	}
	
	public static void trackEvent(String category, String action, String label) {
		// Each event is sent with a fixed value of 0.
		tracker.send(MapBuilder.createEvent(category, action, label, Long.valueOf(0)).build());
	}
	
	public static Tracker getTracker() {
		return tracker;
	}
	
	
	// handlers
	private SyncManager syncManager;
	private CleanupHandler cleanupHandler;
	
	// common gateways
	private DataSource dataSource;
	private Repository repository;
	
	// data providers
	private LocalSource localSource;
	private ApiClient apiClient;
	private Store store;
	
	// callbacks
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
	
	// compares the stored version name with the installed one
	static FirstStartState getFirstStartState(GalteviaApplication application, Context context) {
		String versionName = application.getVersionName();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// "xx" is the default when no version has been stored, and it selects the first-install
		// case. Example: stored "1.2" and installed "1.3" takes the second branch, writes "1.3"
		// and reports an update; the next call finds them equal and reports no first start. Only
		// that branch writes the key.
		String storedVersion = prefs.getString("preference_key_version", "xx");
		FirstStartState state;
		if (storedVersion.equals("xx")) {
			state = FirstStartState.FIRST_START_AFTER_INSTALLATION;
		} else if (!storedVersion.equals(versionName)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("preference_key_version", versionName);
			editor.apply();
			state = FirstStartState.FIRST_START_AFTER_UPDATE;
		} else {
			state = FirstStartState.NO_FIRST_START;
		}
		return state;
	}
	
	/**
	 * Releases the cleanup handler and API client but leaves the store and all fields in place, so
	 * later getters hand back these same instances rather than building new ones.
	 */
	private void releaseResources() {
		if (store != null) {
			// the database is kept open
			Store currentStore = store;
		}
		if (cleanupHandler != null)
			cleanupHandler.release();
		if (apiClient != null)
			apiClient.release();
	}
	
	final String getVersionName() {
		// Returned when the package lookup fails, so callers still receive a version string.
		String vn = "0.0.0";
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			vn = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("WfApplication", "Failed to get version name!");
		}
		return vn;
	}
	
	/**
	 * Builds the client chain once. The key resource and version form the config, a limiter wraps
	 * the config, the base client uses the limiter, and a wrapper holds the result. Every gateway
	 * getter goes through here, so they all share the one instance.
	 */
	private ApiClient createApiClient() {
		if (apiClient == null) {
			String versionName = getVersionName();
			String apiKey = getResources().getString(R.string.apiKey);
			ApiConfig apiConfig = new ApiConfig(apiKey, versionName);
			ApiLimiter apiLimiter = new ApiLimiter(apiConfig);
			BaseApiClient realApiClient = new BaseApiClient(apiLimiter, versionName);
			this.apiClient = new ApiClientWrapper(realApiClient); 
		}
		return apiClient;
	}
	
	/**
	 * Synchronized so that concurrent first calls open the database only once; it is the only lazy
	 * getter here with that guard.
	 */
	final synchronized Store getDatabase() {
		if (store == null) {
			SQLiteDatabase db = new DatabaseHelper(this).getWritableDatabase();
			store = new SqliteStore(db);
		}
		return store;
	}
	
	/**
	 * Built on the shared data source. getSyncManager and getSyncController both return this one
	 * object, typed as Synchronizer and SyncController.
	 */
	private SyncManager createSyncManager() {
		if (syncManager == null)
			syncManager = new SyncManager(getDataSource(), this);
		return syncManager;
	}
	
	public abstract LifecycleHelper getLifecycleHelper();
	
	public abstract boolean isMenuUpdated();
	
	public final Repository getRepository() {
		if (repository == null)
			repository = new CachedRepository(createApiClient(), getDatabase());
		return repository;
	}
	
	public final Synchronizer getSyncManager() {
		return createSyncManager();
	}
	
	public final DataSource getDataSource() {
		if (dataSource == null)
			dataSource = new CachedDataSource(createApiClient(), getDatabase());
		return dataSource;
	}
	
	public final SyncController getSyncController() {
		return createSyncManager();
	}
	
	public final CleanupHandler getCleanupHandler() {
		if (cleanupHandler == null)
			cleanupHandler = new DefaultCleanupHandler();
		return cleanupHandler;
	}
	
	public final LocalSource getLocalSource() {
		if (localSource == null)
			localSource = new CachedLocalSource(createApiClient(), getDatabase());
		return localSource;
	}
	
	public final void scheduleCleanup() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		long lastCleanup = settings.getLong("cleanup_timestamp", 0);
		long currentTime = System.currentTimeMillis();
		
		// 48*3600*1000 is 172,800,000 ms, two days, which fits in int range. With no stored
		// timestamp the default 0 is always older, so the first call starts a cleanup. The
		// timestamp is written before the thread starts, so the next cleanup waits two days even
		// if this one does not finish.
		if (lastCleanup < currentTime - 48*3600*1000) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong("cleanup_timestamp", currentTime);
			editor.apply();
			new CleanupThread(this).start();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Startup work begins on its own thread before the analytics setup below.
		new StartupThread(this).start();
		
		// set up Google Analytics tracker
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker("UA-00000000-0");
		tracker.set(Fields.customDimension(1), "Free"); // edition
		tracker.set("&aip", "1"); // anonymize IP
		GAServiceManager rh = GAServiceManager.getInstance();
		rh.d();
		analytics.b();
		// control analytic log behavior
		analytics.getLogger().setLogLevel(logLevel);
		
		// dis-/enable GA from preferences
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Tracking defaults to on when the preference was never set, and the opt-out flag is its
		// inverse.
		boolean trackingState = prefs.getBoolean("preference_key_analytics_enabled", true);
		GoogleAnalytics app_gai = GoogleAnalytics.getInstance(getApplicationContext());
		app_gai.setAppOptOut(!trackingState);
		
		// and listen for changes in this parameter
		preferenceListener = new PreferenceChangeListener(this);
		prefs.registerOnSharedPreferenceChangeListener(preferenceListener);

		// track uncaught exceptions
		Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(tracker, rh,
				Thread.getDefaultUncaughtExceptionHandler(), this.getApplicationContext());

		// Make myHandler the new default uncaught exception handler.
		Thread.setDefaultUncaughtExceptionHandler(myHandler);
	}

	/* (non-Javadoc)
	 * @see android.app.Application#onLowMemory()
	 */
	@Override
	public void onLowMemory() {
		// Frees components before the default handling.
		releaseResources();
		super.onLowMemory();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Application#onTrimMemory(int)
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onTrimMemory(int level) {
		// Only the highest trim level triggers the release; lower levels just pass through to the
		// superclass.
		if (level >= TRIM_MEMORY_COMPLETE)
			releaseResources();
		super.onTrimMemory(level);
	}
}
