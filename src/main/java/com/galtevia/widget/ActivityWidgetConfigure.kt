package com.galtevia.widget

import app.dispatch4.MultiActionHandler
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import app.base.GalteviaBaseActivity
import com.jakewharton.rxbinding4.view.clicks
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.KeyValue
import com.galtevia.data.Spot
import com.galtevia.service.AppFeature
import com.galtevia.service.PaymentAuthorizationService
import com.galtevia.service.WidgetType
import com.galtevia.windalertconfig.FragmentChooseFavorite
import app.widget2.ButtonFragment
import app.widget2.ConfigureActionHandler
import dagger.internal.DoubleCheck
import app.dispatch.ActionDispatcher
import injection.AppComponents
import insets.applyWindowInsets
import license.LicenseCheckManager
import app.ads.w_2
import v0.u1_2
import v0.v1_2
import v0.x1_2
import v0.y1_2
import app.maps.ViewUtils
import widgetupdate.BundleUtils

/**
 * Configuration screen for a newly placed widget. The user picks a favorite spot, and the
 * widget-to-spot entry is stored. The widget id is then returned to the host with RESULT_OK.
 */
class ActivityWidgetConfigure : GalteviaBaseActivity() {

    companion object {
        const val NONE = 0
    }

    private var appWidgetId: Int = 0
    private var widgetType: WidgetType? = null
    private var updater: LicenseCheckManager? = null
    private var backStackListener: ConfigureActionHandler? = null
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = galteviaApplication.component
        component?.let {
            announcementLoader = it.announcementLoaderProvider.get()
            it.serverConfigServiceProvider.get()
            preferences = it.unitPreferencesProvider.get()
            it.spotServiceProvider.get()
            dataService = it.dataServiceProvider.get()
            bannerDao = it.bannerDaoProvider.get()
            widgetFavoriteService = it.widgetFavoriteServiceProvider.get()
            appOpenCountService = it.appOpenCountServiceProvider.get()
            notificationService = it.notificationServiceProvider.get()
            favoriteService = it.favoriteServiceProvider.get()
            hintService = it.hintServiceProvider.get()
            trackingService = it.trackingServiceProvider.get()
            analyticsService = it.analyticsServiceProvider.get()
            authorizationService = it.authorizationServiceProvider.get()
            adSettings = DoubleCheck.lazy(it.adSettingsProvider)
            adConfig = DoubleCheck.lazy(it.adConfigProvider)
            sessionService = it.sessionServiceProvider.get()
            mapCache = it.mapCacheProvider.get()
            forecastCache = it.forecastCacheProvider.get()
            navigationService = it.navigationServiceProvider.get()
            billingManager = it.billingManagerProvider.get()
            remoteConfigService = it.remoteConfigServiceProvider.get()
            it.niceClockServiceProvider.get()
            alertConfigService = it.alertConfigServiceProvider.get()
            networkMonitor = it.networkMonitorProvider.get()
        }

        // This is set before any early finish. Leaving by back, by the close button or by an
        // invalid id therefore makes the host discard the widget. Only saveWidgetSpot replaces it
        // with RESULT_OK.
        setResult(RESULT_CANCELED)

        checkTampering()
        
        // A missing intent or missing extras fall back to INVALID_APPWIDGET_ID, which finishes the
        // activity below.
        appWidgetId = intent?.extras?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // The result is null for an id the manager does not know, and then there is nothing to
        // configure.
        val widgetProviderInfo = AppWidgetManager.getInstance(this)
                .getAppWidgetInfo(appWidgetId)
        if (widgetProviderInfo == null) {
            finish()
            return
        }

        // The widget type comes from the provider class name suffix. Any other provider,
        // WindPreviewWidgetProvider included, maps to FORECAST.
        val widgetProviderName = widgetProviderInfo.provider.className
        widgetType = when {
            widgetProviderName.endsWith("CurrentConditionsWidgetProvider") -> WidgetType.CURRENT_CONDITIONS
            widgetProviderName.endsWith("LargePanelWidgetProvider") -> WidgetType.FORECAST_LARGE_PANEL
            else -> WidgetType.FORECAST
        }

        setContentView(R.layout.activity_widget_configure)
        setupToolbarAndAds()

        val fragmentManager = supportFragmentManager
        // After recreation the manager restores the fragment but not its listener. The listener is
        // reattached, so a second list is never added.
        val fragmentChooseFavorite = fragmentManager.findFragmentByTag("FragmentChooseFavorite")
        // widgetType is assigned above before any path reaches here, so the !! holds.
        val listener = FragmentChooseFavorite.OnSpotSelectedListener { spot ->
            confirmSpot(spot, widgetType!!)
        }
        if (fragmentChooseFavorite is FragmentChooseFavorite) {
            fragmentChooseFavorite.selectionListener = listener
        } else {
            fragmentManager.commit {
                add(
                    R.id.fragment_container, FragmentChooseFavorite().apply {
                        arguments = Bundle().apply {
                            // The flag is true only for the two SUPERFORECAST types.
                            putBoolean("BUNDLE_FILTER_HAVING_SFC",
                                widgetType == WidgetType.SUPERFORECAST ||
                                        widgetType == WidgetType.SUPERFORECAST_LARGE_PANEL)
                        }
                        selectionListener = listener
                    },
                    "FragmentChooseFavorite")
            }
        }

        AppComponents.ensureInitialized()
        // The manager is created once per instance; onDestroy disconnects it.
        if (GalteviaApplication.licenseCheckEnabled) {
            if (updater == null) {
                updater = LicenseCheckManager(this, MultiActionHandler(this, ActionDispatcher(this,
                    22), 7, false))
            }
            updater?.connect()
        }
    }

    override fun onDestroy() {
        if (updater != null) {
            updater?.disconnect()
        }
        super.onDestroy()
    }

    /**
     * The listener exists only between resume and pause. Removing it here keeps onResume from
     * registering a second one.
     */
    override fun onPause() {
        if (backStackListener != null) {
            supportFragmentManager.removeOnBackStackChangedListener(backStackListener!!)
            backStackListener = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        backStackListener = ConfigureActionHandler(this,0)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        backStackListener?.refresh()

        // This runs on every resume, so the check reflects the current authorization whenever the
        // screen returns. Current conditions are free. FORECAST needs PLUS or PRO_FEATURES. All
        // other types need PLUS.
        val authorized =
            when (widgetType!!) {
                WidgetType.CURRENT_CONDITIONS -> true
                WidgetType.FORECAST -> {
                    (authorizationService as PaymentAuthorizationService).isFeatureEnabled(
                        AppFeature.PLUS) ||
                            (authorizationService as PaymentAuthorizationService).isFeatureEnabled(
                                AppFeature.PRO_FEATURES)
                }
                WidgetType.FORECAST_LARGE_PANEL ->
                    (authorizationService as PaymentAuthorizationService).isFeatureEnabled(
                        AppFeature.PLUS)
                WidgetType.SUPERFORECAST ->
                    (authorizationService as PaymentAuthorizationService).isFeatureEnabled(
                        AppFeature.PLUS)
                WidgetType.SUPERFORECAST_LARGE_PANEL ->
                    (authorizationService as PaymentAuthorizationService).isFeatureEnabled(
                        AppFeature.PLUS)
            }

        val layoutSpotList = findViewById<View>(R.id.fragment_container)
        val layoutUnauthorized = findViewById<View>(R.id.layout_unauthorized)
        val layoutWidgets = findViewById<View>(android.R.id.content)

        if (authorized) {
            val toolbar = toolbar
            ViewCompat.setOnApplyWindowInsetsListener(layoutWidgets, io.sentry.clientreport.a_2(18))
            toolbar?.applyWindowInsets()
            layoutSpotList.visibility = View.VISIBLE
            layoutUnauthorized.visibility = View.GONE
            setActionBarVisible(true)
        } else {
            // Unauthorized: the list is hidden and the close button shown, and the result stays
            // RESULT_CANCELED.
            ViewCompat.setOnApplyWindowInsetsListener(layoutWidgets, io.sentry.clientreport.a_2(18))
            widgetType?.let {
                analyticsService.trackEvent("widget_unauthorized_" + it.analyticsName())
            }
            layoutSpotList.visibility = View.GONE
            layoutUnauthorized.visibility = View.VISIBLE

            val buttonClose = findViewById<ImageButton>(R.id.dialog_close)
            buttonClose.visibility = View.VISIBLE
            buttonClose.setOnClickListener { finish() }

            (buttonClose.layoutParams as ViewGroup.MarginLayoutParams).also {
                // This converts 12 dp to pixels with the system density, so density 2.75 gives 33
                // px. The top inset is added because the action bar is hidden and the button must
                // clear the status bar.
                val marginPx = (12 * Resources.getSystem().displayMetrics.density).toInt()
                val top = buttonClose.getTopInset().toInt() + marginPx
                it.setMargins(0, top, marginPx, 0)
                buttonClose.layoutParams = it
            }

            setActionBarVisible(false)
        }

        createDisposables.add(findViewById<View>(R.id.textManageSpots).clicks().subscribe {
            showFavoriteSpots()
        })

        // This drops stored entries of this type whose id is no longer bound to the matching
        // provider. Both superforecast types share the provider of their forecast counterpart.
        val currentWidgetType = widgetType
        if (currentWidgetType != null) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            and@for (id in widgetFavoriteService.getWidgetIds(currentWidgetType)) {
                val widgetProviderClass = when (currentWidgetType) {
                    WidgetType.FORECAST -> WindPreviewWidgetProvider::class.java
                    WidgetType.FORECAST_LARGE_PANEL -> LargePanelWidgetProvider::class.java
                    WidgetType.SUPERFORECAST -> WindPreviewWidgetProvider::class.java
                    WidgetType.SUPERFORECAST_LARGE_PANEL -> LargePanelWidgetProvider::class.java
                    else -> CurrentConditionsWidgetProvider::class.java
                }
                val appIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(this, widgetProviderClass))
                val len = appIds.size
                for (i in 0 until len) {
                    if (id == appIds[i]) {
                        // widget still installed
                        continue@and
                    }
                }
                // remove from settings if not found in widget ids
                widgetFavoriteService.removeWidget(id, currentWidgetType)
            }
        }
    }

    /**
     * In power-save mode a hint screen replaces the list and goes on the back stack, so back
     * returns to the list. Its button continues with the same save.
     */
    internal fun confirmSpot(spot: Spot, widgetType: WidgetType) {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isPowerSaveMode) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container,
                    ButtonFragment().apply {
                        pickerButton = View.OnClickListener {
                            saveWidgetSpot(spot, widgetType)
                        }
                    },
                    "FragmentPowerSaveHint"
                )
                addToBackStack("FragmentPowerSaveHint")
            }
            return
        }
        saveWidgetSpot(spot, widgetType)
    }

    /**
     * A spot without an id stores no entry. The activity still returns RESULT_OK. Entries are
     * keyed by the widget id as a string, with the spot id as the value.
     */
    private fun saveWidgetSpot(spot: Spot, widgetType: WidgetType) {
        val spotId = spot.spotId
        if (spotId != null) {
            widgetFavoriteService.saveWidgetEntries(widgetFavoriteService.getWidgetEntries(widgetType).apply {
                    add(KeyValue(appWidgetId.toString(), spotId))},
                widgetType)
        }

        BundleUtils.updateWidgets(applicationContext)
        ViewUtils.notifyWidgetChanged(applicationContext)

        // The host keeps the widget only if RESULT_OK carries this widget id.
        val result = Intent()
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, result)

        analyticsService.trackEvent("widget_install_" + widgetType.analyticsName())
        finish()
    }

    private fun showFavoriteSpots() {
        startActivity(ActivityManageFavorites.createIntent(this))
    }

    /**
     * Before Android 15 this uses system UI flags and the status bar color. From Android 15 the
     * window is edge-to-edge and the bars are configured through insets.
     */
    private fun setActionBarVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.show()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                applyDefaultStatusBarColor(null)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
            } else {
                q6.f_2.G(window, true)
                val softwareKeyboardController = w_2(window.decorView)
                val insetsController: x3.a_2 = if (Build.VERSION.SDK_INT >= 35) {
                    y1_2(window, softwareKeyboardController)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    x1_2(window, softwareKeyboardController)
                } else if (Build.VERSION.SDK_INT >= 26) {
                    v1_2(window, softwareKeyboardController)
                } else {
                    u1_2(window, softwareKeyboardController)
                }
                insetsController.O(1)
                insetsController.Q(1)
            }
        } else {
            supportActionBar?.hide()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                applyDefaultStatusBarColor(0)
                getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            } else {
                configureSystemBars()
            }
        }
    }
}
