/*
 * Base screen class that the concrete screens extend. onCreate applies the theme, pulls the
 * services from the application's component once, checks the concrete class with integrity tests,
 * reads the value extra, and ties Rx subscriptions to the lifecycle holder. onResume checks the
 * stored user against the Firebase session and subscribes to network status. onPause and onDestroy
 * pause or tear down the banner ads. The service getters fail when a field is still null, so they
 * work only after onCreate has injected. Subclasses also get helpers for system bars, status bar
 * color, toolbar and ad setup, throttled error dialogs, hint popups and starting activities with a
 * value extra.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaNoConnectionException;
import com.galtevia.api.exception.GalteviaTamperedException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.user.UserState;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;
import java.util.WeakHashMap;

import timber.log.Timber;

public abstract class BaseActivity extends HostActivity {

    public static final int FLAG_NONE;

    static {
        // Assigned in the static block instead of at the declaration; the value is 0 either way.
        FLAG_NONE = 0;
    }

    /**
     * When true, onCreate skips pulling services from the component. onCreate sets it after the
     * first pass, even if the component was null and nothing was injected.
     */
    public boolean dependenciesInjected;

    public Store store;
    public WindDataSource preferences;
    public AccountService accountService;
    public BannerDao bannerDAO;
    public WidgetFavoriteService widgetFavoriteService;
    public AppOpenCountService appOpenCountService;
    public SettingsService settingsService;
    public Repository favoriteService;
    public HintService hintService;
    public AnalyticsTracker analyticsService;

    public Helper startupHelper;
    public Helper updateHelper;

    public SyncManager locationService;
    public SyncManager geoService;

    public MapService mapService;

    public FeatureFlags2 remoteConfigService;

    public AlertsRepository tracker;

    public AlertConfigService alertConfigService;

    public NetworkMonitor networkMonitor;

    public WeatherCache weatherCache;

    /**
     * Remembers the last non-null second argument to setStatusBarColors. That method applies the
     * color only below API 35 and only while statusBarColorFixed is false.
     */
    public Integer statusBarColor;
    public boolean statusBarColorFixed;

    /**
     * Set in onCreate from the serializable value extra. It stays null when the extra is absent or
     * fails to deserialize.
     */
    public Serializable extraValue;

    /**
     * Time in milliseconds of the last error that reportErrorThrottled passed on. onResume resets
     * it to 0, so the first error after resuming is outside the 10-second window.
     */
    public long lastErrorTime;
    /**
     * showAlertsIfNeeded does its work only while this is false.
     */
    public boolean alertShown;

    public AdController adController;
    public BannerAdController adsManager;
    /**
     * Restored from the saved-state bundle in onCreate and written back under the same key in
     * onSaveInstanceState. It is null on a fresh start.
     */
    public String screenName;

    /**
     * Registered with observerRegistry in onCreate and unregistered in onDestroy. Its
     * createDisposables and resumeDisposables groups hold the subscriptions made in onCreate and
     * onResume.
     */
    public final ViewModelHolder2 lifecycleHandler = new ViewModelHolder2();
    /**
     * refreshWidgetFavorites emits TRUE here, and the subscriber added in onCreate reacts 800 ms
     * after each emission.
     */
    public final SubjectBase lifecycleSubject = new SubjectBase();
    public Toolbar toolbar;
    /**
     * showHintPopup shows a popup only while this is null, so that method keeps at most one hint
     * on screen.
     */
    public PopupHost hintPopup;

    /**
     * Activity-result launchers must be registered before the activity is started, which field
     * initialization guarantees. onCreate uses this one on the first start after installation.
     */
    public final ActivityLauncher favoritesLauncher = (ActivityLauncher) registerForActivityResult(
            new ResultContract((byte) 3), new FavoritesResultCallback(this)
    );

    public final ActivityLauncher resultLauncher = (ActivityLauncher) registerForActivityResult(
            new ResultContract((byte) 2),
            new ResultCallbackImpl()
    );

    /**
     * onPause clears this group. CompositeDisposable.clear disposes everything added so far and
     * leaves the group reusable for the next resume.
     */
    public final CompositeDisposable pauseSignal = new CompositeDisposable();

    /**
     * Checks the build flags, the application class, the package manager and the signing certificate
     * for signs of tampering; on the first failed check the event is reported and the process exits.
     */
    public final void checkTampering() {
        // i cancels out in the certificate test below, because i + hashCode != i holds exactly
        // when the hash code is nonzero, even with int wraparound.
        Random random = new Random();
        int i = random.nextInt(1000000);
        // Only non-debuggable builds run the checks. A debuggable build goes straight to the
        // "tampering_debug" report at the end.
        if (0 == (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            Context applicationContext = getApplicationContext();
            // Breaking out of this labeled block reports "tampering_application". Breaking out of
            // packageManagerCheck reports "tampering_package_manager". The return after the
            // certificate match is the only way the method ends without reporting.
            applicationCheck:
            {
                try {
                    // Hashes the runtime Application class name and compares the hex digest with
                    // an expected value. A mismatch, or a class with no superclass, counts as
                    // application tampering.
                    Class<?> cls = applicationContext.getClass();
                    String canonicalName = cls.getName();
                    MessageDigest instance = MessageDigest.getInstance("");
                    Charset charset = Charset.forName("UTF-8");
                    charset.getClass();
                    byte[] bytes = canonicalName.getBytes(charset);
                    bytes.getClass();
                    if (!HexUtils.toHex(instance.digest(bytes)).equals("")
                            || cls.getSuperclass() == null) {
                        break applicationCheck;
                    }
                    // The superclass name gets the same digest test. The application class must
                    // also be final and pass isValidClass.
                    String name = cls.getSuperclass().getName();
                    MessageDigest instance2 = MessageDigest.getInstance("");
                    Charset charset2 = Charset.forName("UTF-8");
                    charset2.getClass();
                    byte[] bytes2 = name.getBytes(charset2);
                    bytes2.getClass();
                    if (!HexUtils.toHex(instance2.digest(bytes2)).equals("")
                            || !Modifier.isFinal(cls.getModifiers()) || !IntegrityUtils.isValidClass(cls)) {
                        break applicationCheck;
                    }
                    if (!IntegrityUtils.isTrustedClass(cls)) {
                        break applicationCheck;
                    }
                } catch (NoSuchAlgorithmException e2) {
                    break applicationCheck;
                } catch (RuntimeException e4) {
                    // falls through to the package manager check
                }
                // If the package manager's runtime class fails isValidClass, control falls to the
                // package manager report.
                Class<?> cls2 = getPackageManager().getClass();
                if (IntegrityUtils.isValidClass(cls2)) {
                    packageManagerCheck:
                    {
                        // Any declared field of the package manager class that matches the name
                        // prefix test and is accessible ends this block with a package manager
                        // report.
                        for (Field field : cls2.getDeclaredFields()) {
                            if ((field.getName().startsWith("") && field.isAccessible())
                                    || Proxy.isProxyClass(field.getClass())) {
                                break packageManagerCheck;
                            }
                        }
                        // A null certificate, or one that fails the suffix and hash tests, leads
                        // to the "tampering_package_certificate" report.
                        String certificate = IntegrityUtils.getCertificate(this);
                        if (certificate != null) {
                            StringBuilder sb = new StringBuilder();
                            // Builds the expected suffix from 8 characters of a string, read from
                            // index 7 down to 0.
                            for (int i2 = 7; -1 < i2; i2--) {
                                sb.append("".charAt(i2));
                            }
                            if (certificate.endsWith(sb.toString()) && i + certificate.hashCode() != i) {
                                return;
                            }
                        }
                        getAnalyticsService().logEvent("tampering_package_certificate");
                        finish();
                        // The runtimeError call after System.exit runs only if exit returns, so
                        // the method never continues normally after a report.
                        System.exit(0);
                        ErrorHelper.runtimeError("System.exit returned normally, while it was supposed to halt JVM.");
                        return;
                    }
                }
                getAnalyticsService().logEvent("tampering_package_manager");
                finish();
                System.exit(0);
                ErrorHelper.runtimeError("System.exit returned normally, while it was supposed to halt JVM.");
                return;
            }
            getAnalyticsService().logEvent("tampering_application");
            finish();
            System.exit(0);
            ErrorHelper.runtimeError("System.exit returned normally, while it was supposed to halt JVM.");
            return;
        }
        getAnalyticsService().logEvent("tampering_debug");
        finish();
        System.exit(0);
        ErrorHelper.runtimeError("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Returns the injected service. If onCreate has not set it, Comparisons.fail is called with
     * the field name and the following throw keeps the method from returning. The other getters
     * below follow the same pattern.
     */
    public final AnalyticsTracker getAnalyticsService() {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Comparisons.fail("analyticsService");
        throw null;
    }

    public final AppOpenCountService getAppOpenCountService() {
        AppOpenCountService appOpenCountService = this.appOpenCountService;
        if (appOpenCountService != null) {
            return appOpenCountService;
        }
        Comparisons.fail("appOpenCountService");
        throw null;
    }

    public final Repository getFavoriteService() {
        Repository repository = this.favoriteService;
        if (repository != null) {
            return repository;
        }
        Comparisons.fail("favoriteService");
        throw null;
    }

    public final HintService getHintService() {
        HintService hintService = this.hintService;
        if (hintService != null) {
            return hintService;
        }
        Comparisons.fail("hintService");
        throw null;
    }

    public final NetworkMonitor getNetworkMonitor() {
        NetworkMonitor networkMonitor = this.networkMonitor;
        if (networkMonitor != null) {
            return networkMonitor;
        }
        Comparisons.fail("networkMonitor");
        throw null;
    }

    public final WindDataSource getPreferences() {
        WindDataSource windDataSource = this.preferences;
        if (windDataSource != null) {
            return windDataSource;
        }
        Comparisons.fail("preferences");
        throw null;
    }

    public final FeatureFlags2 getRemoteConfigService() {
        FeatureFlags2 featureFlags2 = this.remoteConfigService;
        if (featureFlags2 != null) {
            return featureFlags2;
        }
        Comparisons.fail("remoteConfigService");
        throw null;
    }

    /**
     * Returns the larger of the statusbar_height dimension and the view's top window inset for
     * type mask 647. With no view or no insets the dimension wins, for example 63 px against 0,
     * while an inset of 96 px beats 63.
     */
    public final float getStatusBarInset(View view) {
        float dimension = getResources().getDimension(com.studioeleven.galtevia.R.dimen.statusbar_height);
        float f = 0.0f;
        if (view != null) {
            WeakHashMap weakHashMap = ViewCompatCache.cache;
            InsetsCompat insets = ViewInsets.get(view);
            if (insets != null) {
                f = insets.impl.getInsets(647).top;
            }
        }
        return Math.max(dimension, f);
    }

    public final Store getStore() {
        Store store = this.store;
        if (store != null) {
            return store;
        }
        Comparisons.fail("store");
        throw null;
    }

    /**
     * A failed cast, such as a ClassCastException when a different Application class is installed,
     * is logged with the actual type and rethrown.
     */
    public final GalteviaApplication getGalteviaApplication() {
        try {
            Application applicationContext = getApplication();
            applicationContext.getClass();
            return (GalteviaApplication) applicationContext;
        } catch (Exception e) {
            Timber.a.d(e, "type: %s", getApplication().getClass());
            throw e;
        }
    }

    /**
     * Does nothing when no view has focus, since the keyboard is hidden through the focused view.
     */
    public final void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            HashMap cache = ViewCache.cache;
            ByteSequence.hideKeyboard(currentFocus);
        }
    }

    /**
     * Picks the system bars controller by SDK level: 35 and up, 30 to 34, 26 to 29, and below 26.
     * It then sets behavior 2 and hides the bars. showSystemBars mirrors this with behavior 1 and
     * showBars.
     */
    public final void hideSystemBars() {
        HashUtils2.setFullscreen(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        MultiTypeDelegate delegate = new MultiTypeDelegate(decorView);
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        if (sdk >= 35) {
            controller = new SystemBarsControllerApi35(window, delegate, (byte) 1);
        } else if (sdk >= 30) {
            controller = new SystemBarsControllerImpl(window, delegate, (byte) 1);
        } else if (sdk >= 26) {
            controller = new SystemBarsControllerApi26(window, delegate, (byte) 0);
        } else {
            controller = new SystemBarsControllerImpl(window, delegate, (byte) 0);
        }
        controller.setBarsBehavior(2);
        controller.hideBars();
    }

    /**
     * Installs the layout's toolbar as the action bar, then always builds the ad controllers.
     * Because it uses the getters and bannerDAO, it must run after onCreate's injection.
     */
    public final void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(com.studioeleven.galtevia.R.id.galtevia_toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            ActivityDelegateImpl delegate = (ActivityDelegateImpl) getDelegate();
            Object host = delegate.host;
            if (host instanceof Activity) {
                // Makes sure the sub-decor exists before reading actionBar, so a bar supplied by
                // the window decor is detected.
                delegate.ensureSubDecor();
                SupportActionBar actionBar = delegate.actionBar;
                if (actionBar instanceof DecorActionBar) {
                    ErrorHelper.illegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                    return;
                }
                delegate.menuInflater = null;
                // The previous bar is destroyed and dropped before the toolbar-backed bar replaces
                // it.
                if (actionBar != null) {
                    actionBar.onDestroy();
                }
                delegate.actionBar = null;
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                WindowCallbackWrapper windowCallback = delegate.windowCallback;
                ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar, title, windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window menu callbacks go to the new bar's menu callback, and
                // invalidateOptionsMenu rebuilds the menu against it.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
                delegate.invalidateOptionsMenu();
            }
        }
        // adController is created first because BannerAdController receives it as its last
        // argument.
        this.adController = new AdController(this, getAnalyticsService(), getStore().features.adFeature(), getPreferences());
        WindDataSource preferences = getPreferences();
        AppOpenCountService appOpenCountService = getAppOpenCountService();
        AdFeature adFeature = getStore().features.adFeature();
        BannerDao bannerDAO = this.bannerDAO;
        if (bannerDAO == null) {
            Comparisons.fail("bannerDAO");
            throw null;
        }
        this.adsManager = new BannerAdController(this, preferences, appOpenCountService, adFeature, bannerDAO, getAnalyticsService(), getRemoteConfigService(), this.adController);
    }

    /**
     * Proceeds only when no alert has been shown, the notification feature is enabled, the device
     * runs API 33 or higher, and the stored user is authenticated. The fetched config is mapped
     * and filtered, then handed to TaggedHolder3. With ON_ERROR_MISSING, a stream error goes to
     * RxJava's global error handler.
     */
    public final void showAlertsIfNeeded() {
        if (!this.alertShown && (Boolean) ((FeatureCheck) getStore().features.notificationFeature().enabledCheck).invoke()
                && Build.VERSION.SDK_INT >= 33) {
            UserState userState = (UserState) getStore().userState.value;
            if (userState != null && userState.isAuthenticated()) {
                AlertConfigService alertConfigService = this.alertConfigService;
                if (alertConfigService == null) {
                    Comparisons.fail("alertConfigService");
                    throw null;
                }
                Observable stream = alertConfigService.fetch(false, false).toStream()
                        .map(BindFeatureProvider.mapper).filter(MiscHelper.predicate);
                TaggedHolder3 action = new TaggedHolder3(this, (byte) 9);
                stream.subscribe(new LambdaObserver(action, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        }
    }

    /**
     * Emits only when widgets exist, and onCreate's subscriber receives the emission 800 ms later.
     */
    public final void refreshWidgetFavorites() {
        WidgetFavoriteService widgetFavoriteService = this.widgetFavoriteService;
        if (widgetFavoriteService == null) {
            Comparisons.fail("widgetFavoriteService");
            throw null;
        }
        if (widgetFavoriteService.hasWidgets()) {
            this.lifecycleSubject.emit(Boolean.TRUE);
        }
    }

    public final void showSystemBars() {
        HashUtils2.setFullscreen(getWindow(), true);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        MultiTypeDelegate delegate = new MultiTypeDelegate(decorView);
        int sdk = Build.VERSION.SDK_INT;
        SystemBarsController controller;
        if (sdk >= 35) {
            controller = new SystemBarsControllerApi35(window, delegate, (byte) 1);
        } else if (sdk >= 30) {
            controller = new SystemBarsControllerImpl(window, delegate, (byte) 1);
        } else if (sdk >= 26) {
            controller = new SystemBarsControllerApi26(window, delegate, (byte) 0);
        } else {
            controller = new SystemBarsControllerImpl(window, delegate, (byte) 0);
        }
        controller.setBarsBehavior(1);
        controller.showBars();
    }

    /**
     * A null value starts the activity without the extra. The receiving screen reads the extra
     * into extraValue in onCreate.
     */
    public final void startActivityWithValue(Class<?> cls, Serializable serializable) {
        Intent intent = new Intent(getApplicationContext(), cls);
        if (serializable != null) {
            intent.putExtra("com.galtevia.value", serializable);
        }
        startActivity(intent);
    }

    /**
     * A null color becomes the default statusbar_bg_color. The same value is used as both the
     * window color and the remembered color.
     */
    public final void applyStatusBarColor(Integer num) {
        if (num == null) {
            num = getColor(com.studioeleven.galtevia.R.color.statusbar_bg_color);
        }
        setStatusBarColors(num, num);
    }

    /**
     * Does nothing on API 35 and above. Below that, a non-null num2 is remembered even when
     * statusBarColorFixed blocks the window update, and a null num falls back to the default
     * color.
     */
    public final void setStatusBarColors(Integer num, Integer num2) {
        if (Build.VERSION.SDK_INT < 35) {
            if (num2 != null) {
                this.statusBarColor = num2;
            }
            if (!this.statusBarColorFixed) {
                Window window = getWindow();
                if (window != null) {
                    if (num == null) {
                        num = getColor(com.studioeleven.galtevia.R.color.statusbar_bg_color);
                    }
                    window.setStatusBarColor(num);
                }
            }
        }
    }

    /**
     * A null title, or a screen without a support action bar, leaves the title unchanged.
     */
    public final void setActionBarTitle(String str) {
        if (str != null) {
            SupportActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(str);
            }
        }
    }

    /**
     * Passes on at most one error per 10 seconds. Say an error at t is reported; another at t+4000
     * is dropped, and one at t+10001 is reported. lastErrorTime moves only on a report, so dropped
     * errors do not extend the window.
     */
    public final void reportErrorThrottled(GalteviaException galteviaException) {
        if (galteviaException != null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - this.lastErrorTime > 10000L) {
                reportError(galteviaException);
                this.lastErrorTime = currentTimeMillis;
            }
        }
    }

    /**
     * A tampered-API error is logged and still shown in a dialog. No-connection errors never open
     * a dialog.
     */
    public final void reportError(GalteviaException galteviaException) {
        if (galteviaException != null) {
            if (galteviaException instanceof GalteviaTamperedException) {
                getAnalyticsService().logEvent("tampering_api");
            }
            if (!(galteviaException instanceof GalteviaNoConnectionException)) {
                ErrorDialogs.showErrorDialog(this, galteviaException);
            }
        }
    }

    /**
     * Posts a DispatchRunnable carrying the two ints to the UI thread.
     */
    public final void runOnUi(int i, int i2) {
        runOnUiThread(new DispatchRunnable(this, i, i2));
    }

    /**
     * The bits of i mark arguments to replace. Bit 64 uses the default style instead of style, bit
     * 128 drops the 500 ms delay to null, and bit 16 places the tooltip on top instead of at the
     * bottom. For example, i = 192 gives the default style, no delay and bottom placement. The
     * popup appears only when none is showing, view is non-null and the hint service allows the
     * event.
     */
    public static void showHintPopup(BaseActivity baseActivity, final AnalyticsEvent analyticsEvent, String str, String str2, View view, StyleFallback style, int i) {
        Long defaultDelay = 500L;
        TooltipStyle tooltipStyle = (i & 64) != 0 ? StyleDefaults.DEFAULT : style;
        Long l = (i & 128) != 0 ? null : defaultDelay;
        TooltipPosition tooltipPosition = (i & 16) != 0 ? TooltipPosition.TOP : TooltipPosition.BOTTOM;
        if (baseActivity.hintPopup == null && view != null && baseActivity.getHintService().shouldShow(analyticsEvent)) {
            PopupHost createTooltip = MiscHelper.createTooltip(baseActivity, baseActivity, str, str2, null, tooltipPosition, tooltipStyle,
                    new PopupCallback(baseActivity, analyticsEvent, (byte) 14), null, null, 3584);
            baseActivity.hintPopup = createTooltip;
            MiscHelper.showTooltip(createTooltip, view, tooltipPosition, null, l);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Theme setup runs before super.onCreate, so views created during creation use it.
        ThemeInitializer.apply(this, new ThemeConfig(0, 0, 2, new ThemeOption((byte) 2)), 2);
        setTheme(com.studioeleven.galtevia.R.style.Theme_Galtevia);
        this.observerRegistry.register(this.lifecycleHandler);
        // Injection happens before super.onCreate, so the getters already work during the
        // superclass's creation. A null component leaves every field null.
        if (!this.dependenciesInjected) {
            AppComponent component = getGalteviaApplication().component;
            if (component != null) {
                this.store = (Store) component.storeProvider.get();
                ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                this.preferences = (WindDataSource) component.preferencesProvider.get();
                SessionTracker sessionTracker = (SessionTracker) component.sessionTrackerProvider.get();
                this.accountService = (AccountService) component.accountServiceProvider.get();
                this.bannerDAO = (BannerDao) component.bannerDaoProvider.get();
                this.widgetFavoriteService = (WidgetFavoriteService) component.widgetFavoriteServiceProvider.get();
                this.appOpenCountService = (AppOpenCountService) component.appOpenCountServiceProvider.get();
                this.settingsService = (SettingsService) component.settingsServiceProvider.get();
                this.favoriteService = (Repository) component.favoriteServiceProvider.get();
                this.hintService = (HintService) component.hintServiceProvider.get();
                this.analyticsService = (AnalyticsTracker) component.analyticsServiceProvider.get();
                this.startupHelper = Helper.lazyOf(component.startupHelperProvider);
                this.updateHelper = Helper.lazyOf(component.updateHelperProvider);
                LocationSource locationSource = (LocationSource) component.locationSourceProvider.get();
                this.locationService = (SyncManager) component.locationServiceProvider.get();
                this.geoService = (SyncManager) component.geoServiceProvider.get();
                DataCache dataCache = (DataCache) component.dataCacheProvider.get();
                this.mapService = (MapService) component.mapServiceProvider.get();
                this.remoteConfigService = (FeatureFlags2) component.remoteConfigServiceProvider.get();
                ConsentManager consentManager = (ConsentManager) component.consentManagerProvider.get();
                this.tracker = (AlertsRepository) component.alertsRepositoryProvider.get();
                this.alertConfigService = (AlertConfigService) component.alertConfigServiceProvider.get();
                this.networkMonitor = (NetworkMonitor) component.networkMonitorProvider.get();
                PurchaseService purchaseService = (PurchaseService) component.purchaseServiceProvider.get();
                this.weatherCache = (WeatherCache) component.weatherCacheProvider.get();
            }
            this.dependenciesInjected = true;
        }
        super.onCreate(bundle);
        this.screenName = bundle != null ? bundle.getString("ANALYTICS_SCREEN_NAME") : null;
        // The concrete subclass must be final, pass both IntegrityUtils checks and sit under the
        // expected package prefix. Otherwise "tampering_activity" is logged and the process exits.
        if (Modifier.isFinal(getClass().getModifiers()) && IntegrityUtils.isValidClass(getClass())
                && getClass().getName().startsWith("com.galtevia") && IntegrityUtils.isTrustedClass(getClass())) {
            Intent intent = getIntent();
            Serializable serializable = null;
            // Deserialization failures are logged and leave extraValue null instead of crashing
            // the screen.
            try {
                serializable = intent.getSerializableExtra("com.galtevia.value");
            } catch (Exception e) {
                Timber.a.c(e);
            }
            this.extraValue = serializable;
            try {
                intent.getStringExtra("com.galtevia.displayValue");
            } catch (Exception e2) {
                Timber.a.c(e2);
            }
            getWindow().setFormat(1);
            // On the first start after installation with no favorites, the receive intent is
            // launched when favorites are supported. If favorites are unsupported or no activity
            // handles the intent, the favorites are cleared.
            if (getGalteviaApplication().launchState == LaunchState.FIRST_START_AFTER_INSTALLATION
                    && getFavoriteService().getAll().isEmpty()) {
                if (GalteviaApplication.favoritesSupported) {
                    try {
                        Intent intent2 = new Intent("com.galtevia.favorites.RECEIVE");
                        Uri parse = Uri.parse("content://contacts");
                        // getClass serves as a null check, throwing NullPointerException for null.
                        // The same idiom appears on menuItem and bundle below.
                        parse.getClass();
                        intent2.setDataAndType(parse, "text/plain");
                        this.favoritesLauncher.launch(intent2, null);
                    } catch (ActivityNotFoundException e3) {
                        getFavoriteService().clear();
                    }
                } else {
                    getFavoriteService().clear();
                }
            }

            // The delayed subscription goes into createDisposables, so its lifetime follows the
            // creation scope of lifecycleHandler.
            DisposableGroup createDisposables = this.lifecycleHandler.createDisposables;
            Observable delayed = this.lifecycleSubject.delay(800L);
            LambdaObserver consumer = new LambdaObserver(new WidgetUpdateAction(this, (byte) 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            delayed.subscribe(consumer);
            createDisposables.add(consumer);
            return;
        }
        getAnalyticsService().logEvent("tampering_activity");
        finish();
        System.exit(0);
        ErrorHelper.runtimeError("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public void onDestroy() {
        // Ad subscriptions are cleared and the ad view is cancelled before super.onDestroy.
        // lifecycleHandler is unregistered only after it.
        BannerAdController adsManager = this.adsManager;
        if (adsManager != null) {
            adsManager.bannerDisposables.clear();
            adsManager.interstitialDisposables.clear();
            BannerAdView adView = adsManager.adManagerAdView;
            if (adView != null) {
                adView.cancel();
            }
        }
        super.onDestroy();
        this.observerRegistry.unregister(this.lifecycleHandler);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        // The home item opens the navigator's drawer instead of the default up navigation; every
        // other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        getNavigator().drawer.open();
        return true;
    }

    @Override
    public void onPause() {
        // The ad view is paused before super.onPause, then pauseSignal disposes its subscriptions.
        BannerAdController adsManager = this.adsManager;
        if (adsManager != null) {
            BannerAdView adView = adsManager.adManagerAdView;
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
        this.pauseSignal.clear();
    }

    @Override
    public void onResume() {
        String str;
        super.onResume();
        this.lastErrorTime = 0;
        UserState userState = (UserState) getStore().userState.value;
        // For an authenticated stored user, the Firebase uid is compared with the stored id. A
        // missing Firebase user, or an IllegalStateException from FirebaseAuth, gives a null uid,
        // which also mismatches a non-null id.
        if (userState != null && userState.isAuthenticated()) {
            try {
                AuthUser user = (AuthUser) FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    str = user.profile.uid;
                } else {
                    str = null;
                }
            } catch (IllegalStateException e) {
                Timber.a.c(e);
                str = null;
            }
            if (!Comparisons.equalsNullSafe(str, userState.getUserId().getValue())) {
                // On a mismatch the state is rebuilt with the same id and anonymity but false as
                // the second argument.
                userState = new UserState(userState.getUserId(), false, userState.isAnonymous());
            }
        }
        // A non-null state is written back even when it is unchanged.
        if (userState != null) {
            getStore().userState.setValue(userState);
        }
        DisposableGroup resumeDisposables = this.lifecycleHandler.resumeDisposables;
        NetworkStatus status = getNetworkMonitor().status;
        // Network status is mapped and deduplicated so repeats are skipped, then delayed 100 ms
        // and delivered on the main thread. The subscription lives in resumeDisposables.
        Observable stream = ((Observable) status.stream).map(NetworkStateMapper.mapper).distinctUntilChanged()
                .delay(100L).observeOn(MainSchedulers.mainThread());
        LambdaObserver consumer = new LambdaObserver(new ResumeAction(this, (byte) 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        stream.subscribe(consumer);
        resumeDisposables.add(consumer);
        BannerAdController adsManager = this.adsManager;
        // The banner is reloaded on every resume once initToolbar has created the controller.
        if (adsManager != null) {
            adsManager.loadAd(this, null, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        // The screen name is stored before super, under the key onCreate reads back.
        bundle.putString("ANALYTICS_SCREEN_NAME", this.screenName);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        // StaticCache survives a configuration change such as rotation and is cleared on any other
        // stop.
        if (!isChangingConfigurations()) {
            StaticCache.entries.clear();
        }
    }
}
