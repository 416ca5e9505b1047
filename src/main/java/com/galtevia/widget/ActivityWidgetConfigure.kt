/*
 * Lets the user pick a favourite spot for a widget just placed on the home screen, then reports
 * the outcome to the launcher. onCreate reads the widget id and works out the widget type from the
 * provider's class name. It then attaches the favourites fragment. The fragment's selection goes
 * through confirmSpot into saveWidgetSpot, which stores the widget-to-spot pair, refreshes the
 * widgets, schedules periodic updates and returns RESULT_OK. onResume decides from the payment
 * entitlement whether to show the spot list or an unauthorized layout. It also drops stored
 * entries whose widget ids the launcher no longer holds. The result stays RESULT_CANCELED unless a
 * spot is saved.
 */
package com.galtevia.widget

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
import com.galtevia.service.WidgetType
import com.galtevia.windalertconfig.FragmentChooseFavorite
import app.widget2.ButtonFragment
import app.widget2.ConfigureActionHandler
import app.dispatch.ActionDispatcher
import injection.AppComponents
import ui.ToolbarAdjuster
import utilities.CallbackReference
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galtevia.main.ActivityMain
import license.LicenseCheckManager
import widgetupdate.BundleUtils

class ActivityWidgetConfigure : GalteviaBaseActivity() {

    companion object {
        const val NONE = 0
    }

    /**
     * Widget id from the launcher's configure intent; it is the key stored with the chosen spot
     * and is returned in the result intent.
     */
    private var appWidgetId: Int = 0
    /**
     * Set in onCreate once both widget id checks pass; the fragment listener, onResume and
     * onSpotChosen read it with !!.
     */
    private var widgetType: WidgetType? = null
    /**
     * Built only when licence checking is enabled; it is connected in onCreate and disconnected in
     * onDestroy.
     */
    private var updater: LicenseCheckManager? = null

    /** The licence check while the screen is resumed, else null; cancelling the licence dialog starts it again. */
    val licenseCheck: LicenseCheckManager?
        get() = updater
    /**
     * Added in onResume and removed in onPause, so at most one handler listens to the back stack
     * at a time.
     */
    private var backStackListener: ConfigureActionHandler? = null
    
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before anything else, so each early finish() below, and the user backing out, tells
        // the launcher the widget was not configured.
        setResult(RESULT_CANCELED)

        checkTampering()
        
        // A missing extras bundle and a missing extra both fall back to INVALID_APPWIDGET_ID, so
        // the check below ends the activity.
        appWidgetId = intent?.extras?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID)
                ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // getAppWidgetInfo gives null when the id is not bound to any provider, so there is
        // nothing to configure.
        val widgetProviderInfo = AppWidgetManager.getInstance(this)
                .getAppWidgetInfo(appWidgetId)
        if (widgetProviderInfo == null) {
            finish()
            return
        }

        val widgetProviderName = widgetProviderInfo.provider.className
        // Matches on the end of the provider's class name. A name ending in
        // "CurrentConditionsWidgetProvider" gives CURRENT_CONDITIONS and one ending in
        // "LargePanelWidgetProvider" gives FORECAST_LARGE_PANEL. Every other provider gives
        // FORECAST.
        widgetType = when {
            widgetProviderName.endsWith("CurrentConditionsWidgetProvider") -> WidgetType.CURRENT_CONDITIONS
            widgetProviderName.endsWith("LargePanelWidgetProvider") -> WidgetType.FORECAST_LARGE_PANEL
            else -> WidgetType.FORECAST
        }

        setContentView(R.layout.activity_widget_configure)
        setupToolbarAndAds()

        val fragmentManager = supportFragmentManager
        // After recreation, the fragment manager restores the fragment as a new instance without
        // the listener. It is therefore looked up by tag and given the listener again, instead of
        // adding a second copy.
        val fragmentChooseFavorite = fragmentManager.findFragmentByTag("FragmentChooseFavorite")
        val listener = object : FragmentChooseFavorite.SpotSelectionListener {
            override fun onSpotSelected(spot: Spot?) {
                // Goes through confirmSpot rather than saving directly, so power-save mode can
                // first show its hint.
                confirmSpot(spot!!, widgetType!!)
            }
        }
        if (fragmentChooseFavorite is FragmentChooseFavorite) {
            fragmentChooseFavorite.listener = listener
        } else {
            fragmentManager.commit {
                add(
                    R.id.fragment_container, FragmentChooseFavorite().apply {
                        arguments = Bundle().apply {
                            // True only for SUPERFORECAST and SUPERFORECAST_LARGE_PANEL; the
                            // fragment reads it from its arguments.
                            putBoolean("BUNDLE_FILTER_HAVING_SFC",
                                widgetType == WidgetType.SUPERFORECAST ||
                                        widgetType == WidgetType.SUPERFORECAST_LARGE_PANEL)
                        }
                        this.listener = listener
                    },
                    "FragmentChooseFavorite")
            }
        }

        AppComponents.ensureInitialized()
        if (GalteviaApplication.licenseCheckEnabled) {
            if (updater == null) {
                updater = LicenseCheckManager(this, CallbackReference(this, ActionDispatcher(this,
                    22), 7, false))
            }
            // connect() runs on every onCreate, including after recreation, and reuses an existing
            // manager.
            updater?.connect()
        }
    }

    override fun onDestroy() {
        // Pairs with the connect() call in onCreate.
        if (updater != null) {
            updater?.disconnect()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (backStackListener != null) {
            // Removing the listener here keeps the new handler added in each onResume from piling
            // up listeners across pause and resume cycles.
            supportFragmentManager.removeOnBackStackChangedListener(backStackListener!!)
            backStackListener = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A new handler is created on each resume, and refresh() is called at once instead of
        // waiting for the first back stack change.
        backStackListener = ConfigureActionHandler(this,0)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        backStackListener?.refresh()

        // CURRENT_CONDITIONS needs no purchase. FORECAST accepts either PLUS or PRO_FEATURES. The
        // large panel and superforecast types each need PLUS.
        val authorized =
            when (widgetType!!) {
                WidgetType.CURRENT_CONDITIONS -> true
                WidgetType.FORECAST -> {
                    paymentAuthorizationService.isAuthorized(AppFeature.PLUS) ||
                            paymentAuthorizationService.isAuthorized(AppFeature.PRO_FEATURES)
                }
                WidgetType.FORECAST_LARGE_PANEL ->
                    paymentAuthorizationService.isAuthorized(AppFeature.PLUS)
                WidgetType.SUPERFORECAST ->
                    paymentAuthorizationService.isAuthorized(AppFeature.PLUS)
                WidgetType.SUPERFORECAST_LARGE_PANEL ->
                    paymentAuthorizationService.isAuthorized(AppFeature.PLUS)
            }

        val layoutSpotList = findViewById<View>(R.id.fragment_container)
        val layoutUnauthorized = findViewById<View>(R.id.layout_unauthorized)
        val layoutWidgets = findViewById<View>(android.R.id.content)

        // Both branches set the same insets listener. The authorized branch shows the spot list
        // with the action bar. The other branch shows the unauthorized layout with a close button,
        // hides the action bar and logs an analytics event.
        if (authorized) {
            val toolbar = toolbar
            ViewCompat.setOnApplyWindowInsetsListener(layoutWidgets, io.sentry.clientreport.SystemBarsPaddingListener(18))
            toolbar?.let { ToolbarAdjuster.adjust(it) }
            layoutSpotList.visibility = View.VISIBLE
            layoutUnauthorized.visibility = View.GONE
            setActionBarVisible(true)
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(layoutWidgets, io.sentry.clientreport.SystemBarsPaddingListener(18))
            widgetType?.let {
                // The event name is "widget_unauthorized_" followed by the type's analytics name.
                analyticsService.logEvent("widget_unauthorized_" + it.analyticsName())
            }
            layoutSpotList.visibility = View.GONE
            layoutUnauthorized.visibility = View.VISIBLE

            val buttonClose = findViewById<ImageButton>(R.id.dialog_close)
            buttonClose.visibility = View.VISIBLE
            // Closing here leaves the result at RESULT_CANCELED.
            buttonClose.setOnClickListener { finish() }

            (buttonClose.layoutParams as ViewGroup.MarginLayoutParams).also {
                // Converts 12 dp to pixels with the system density; for example, a density of 2.75
                // gives 33 px. The top margin adds the status bar inset, because with the action
                // bar hidden the layout extends under the status bar.
                val marginPx = (12 * Resources.getSystem().displayMetrics.density).toInt()
                val top = getStatusBarInset(buttonClose).toInt() + marginPx
                it.setMargins(0, top, marginPx, 0)
                buttonClose.layoutParams = it
            }

            setActionBarVisible(false)
        }

        // The subscription is kept in disposables; the click opens the main screen on its
        // favourites shortcut.
        disposables.add(findViewById<View>(R.id.textManageSpots).clicks().subscribe {
            showFavoriteSpots()
        })

        val currentWidgetType = widgetType
        if (currentWidgetType != null) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            // For every stored widget id of this type, the loop checks whether the launcher still
            // has that id under the matching provider. The label lets the inner loop skip to the
            // next stored id.
            and@for (id in widgetFavoriteService.getWidgetIds(currentWidgetType)) {
                // The superforecast types map to the same providers as their forecast
                // counterparts.
                val widgetProviderClass = when (currentWidgetType) {
                    WidgetType.FORECAST -> WindPreviewWidgetProvider::class.java
                    WidgetType.FORECAST_LARGE_PANEL -> LargePanelWidgetProvider::class.java
                    WidgetType.SUPERFORECAST -> WindPreviewWidgetProvider::class.java
                    WidgetType.SUPERFORECAST_LARGE_PANEL -> LargePanelWidgetProvider::class.java
                    else -> CurrentConditionsWidgetProvider::class.java
                }
                // getAppWidgetIds lists the ids currently bound to that provider on the home
                // screen.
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

    /** The spot the user chose for the widget being configured (as the favourites list's listener). */
    fun onSpotChosen(spot: Spot) = confirmSpot(spot, widgetType!!)

    /**
     * In power-save mode, the list is replaced by a hint fragment whose button saves the spot. The
     * swap goes on the back stack, so Back returns to the list. Otherwise the spot is saved at
     * once.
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

    private fun saveWidgetSpot(spot: Spot, widgetType: WidgetType) {
        val spotId = spot.spotId
        // A spot without an id stores no entry, but the flow still refreshes the widgets and
        // finishes with RESULT_OK.
        if (spotId != null) {
            // Reads the type's current entries, appends the pair of widget id (as a string) and
            // spot id, and writes the whole list back.
            widgetFavoriteService.saveWidgetEntries(widgetFavoriteService.getWidgetEntries(widgetType).apply {
                    add(KeyValue(appWidgetId.toString(), spotId))},
                widgetType)
        }

        // The widgets are redrawn now; the schedule call only enqueues work if none of that name
        // exists yet.
        BundleUtils.updateWidgets(applicationContext)
        WidgetUpdateService.WidgetUpdateScheduler.schedule(applicationContext)

        val result = Intent()
        // The launcher expects the widget id in the RESULT_OK intent to accept the configured
        // widget.
        result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, result)

        analyticsService.logEvent("widget_install_" + widgetType.analyticsName())
        finish()
    }

    private fun showFavoriteSpots() {
        startActivity(Intent(this, ActivityMain::class.java).putExtra("com.galtevia.shortcut", "favorites"))
    }

    /**
     * Below API 35 this uses the deprecated system UI flags and status bar colour; from API 35 on
     * it uses the WindowCompat insets controller.
     */
    private fun setActionBarVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.show()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                applyDefaultStatusBarColor(null)
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
            } else {
                // The decor fits system windows again, so content with the action bar is laid out
                // below the status bar.
                WindowCompat.setDecorFitsSystemWindows(window, true)
                val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                insetsController.show(WindowInsetsCompat.Type.statusBars())
                insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
        } else {
            supportActionBar?.hide()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                applyDefaultStatusBarColor(0)
                // Hiding lays the content out under the status bar with dark status bar icons; the
                // close button's top margin accounts for this.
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
