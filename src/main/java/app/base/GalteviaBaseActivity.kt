package app.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.galtevia.preferences.data.JSONSettingsAdapter
import unnamed.LaunchState
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.Serializable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import widgetupdates.UpdateNotifierScheduler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.network.NetworkMonitor
import billing.PaymentServiceImpl
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.AnnouncementService
import com.galtevia.service.AppOpeningsStats
import com.galtevia.service.BetaCampaignService
import com.galtevia.service.DefaultPaymentAuthorizationService
import com.galtevia.service.RemoteConfigService
import com.galtevia.service.SignedInUserService
import com.galtevia.service.UsageSessionService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.reflect.Modifier
import com.galtevia.api.RemoteBannerConfig
import unnamed.AnalyticsTracker
import unnamed.BannerAdController
import unnamed.AppComponent
import unnamed.HintService
import unnamed.ScreenViewsCountService
import unnamed.WindDataSource
import unnamed.WidgetFavoriteService

/**
 * The base of the main version's activities: the services they use (from the app's component),
 * the toolbar, and subscriptions kept for the activity's life ([disposables]) or until the next
 * pause ([resumeDisposables]).
 */
abstract class GalteviaBaseActivity : AppCompatActivity() {

    val galteviaApplication: GalteviaApplication
        get() = application as GalteviaApplication

    private val component: AppComponent
        get() = galteviaApplication.component

    var toolbar: Toolbar? = null
    val disposables = CompositeDisposable()
    val resumeDisposables = CompositeDisposable()

    /** Whether any home-screen widget shows spots (told on resume). */
    val widgetsAvailable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The screen analytics events come from, when one is set. */
    var analyticsContext: String? = null

    /** The analytics name of the screen shown, kept across recreation. */
    var screenName: String? = null

    /** The value the activity was started with (extra com.galtevia.value), see [startActivityWithValue]. */
    var extraValue: Serializable? = null

    var statusBarColor: Int? = null
    var statusBarColorFixed = false

    val preferences: WindDataSource by lazy { component.preferencesProvider.get() }
    val favoriteService: com.galtevia.service.FavoriteService by lazy { component.favoriteServiceProvider.get() }
    val analyticsService: AnalyticsTracker by lazy { component.analyticsServiceProvider.get() }
    /** The same tracker under the name the Java screens read it by (getAnalytics()). */
    val analytics: AnalyticsTracker get() = analyticsService
    val remoteConfigService: RemoteConfigService by lazy { component.remoteConfigServiceProvider.get() }
    val sessionService: UsageSessionService by lazy { component.sessionServiceProvider.get() }
    val betaCampaignService: BetaCampaignService by lazy { component.betaCampaignServiceProvider.get() }
    val appOpenCountService: AppOpeningsStats by lazy { component.appOpenCountServiceProvider.get() }
    val hintService: HintService by lazy { component.hintServiceProvider.get() }
    val screenViewsCountService: ScreenViewsCountService by lazy { component.screenViewsCountServiceProvider.get() }
    val widgetFavoriteService: WidgetFavoriteService by lazy { component.widgetFavoriteServiceProvider.get() }
    val announcementService: AnnouncementService by lazy { component.announcementServiceProvider.get() }
    val paymentService: PaymentServiceImpl by lazy { component.paymentServiceProvider.get() }
    val paymentAuthorizationService: DefaultPaymentAuthorizationService by lazy { component.paymentAuthorizationServiceProvider.get() }
    val userService: SignedInUserService by lazy { component.userServiceProvider.get() }
    val networkMonitor: NetworkMonitor by lazy { component.networkMonitorProvider.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Galtevia)
        super.onCreate(savedInstanceState)
        screenName = savedInstanceState?.getString("ANALYTICS_SCREEN_NAME")
        // When a screen finds widgets with spots, they are updated a moment later.
        disposables.add(
            widgetsAvailable.filter { it }.delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { UpdateNotifierScheduler.notifyWidgets(applicationContext) }
        )
        importFavorites()
        extraValue = try {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_VALUE)
        } catch (e: Exception) {
            null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("ANALYTICS_SCREEN_NAME", screenName)
        super.onSaveInstanceState(outState)
    }

    /** Starts the activity [cls] of the app with [value] as its extra com.galtevia.value. */
    fun startActivityWithValue(cls: Class<*>, value: Serializable?) {
        val intent = Intent(applicationContext, cls)
        if (value != null) intent.putExtra(EXTRA_VALUE, value)
        startActivity(intent)
    }

    fun setActionBarTitle(title: String?) {
        if (title != null) supportActionBar?.title = title
    }

    fun hideKeyboard() {
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** Takes the favorites and settings the other edition answers with (action ...favorites.SEND). */
    private val favoritesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null && data.action == "com.studioeleven.galtevia.favorites.SEND") {
            // Favorites and settings are taken independently; either extra may be missing.
            data.getStringArrayExtra("com.galtevia.FAVORITES")?.let { favoriteService.setAll(it.toList()) }
            data.getStringExtra("com.galtevia.SETTINGS")?.let { JSONSettingsAdapter(preferences).setSettings(it) }
        }
    }

    /**
     * On the first start after installation, with no favorites yet, the edition that supports it asks
     * the other edition for its favorites and settings; otherwise the favorites start empty.
     */
    private fun importFavorites() {
        if (galteviaApplication.launchState == LaunchState.FIRST_START_AFTER_INSTALLATION && favoriteService.getAll().isEmpty()) {
            if (GalteviaApplication.favoritesSupported) {
                try {
                    favoritesLauncher.launch(
                        Intent("com.galtevia.favorites.RECEIVE").setDataAndType(Uri.parse("content://contacts"), "text/plain")
                    )
                } catch (e: ActivityNotFoundException) {
                    favoriteService.clear()
                }
            } else {
                favoriteService.clear()
            }
        }
    }

    /** A snackbar over the screen with [text] and an action button [actionText] that runs [onAction]. */
    fun showSnackbar(text: String, actionText: String, duration: Int, onAction: () -> Unit) {
        com.google.android.material.snackbar.Snackbar.make(findViewById(android.R.id.content), text, duration)
            .setAction(actionText) { onAction() }
            .show()
    }

    /** A snackbar over the screen with the text of [textRes], for [duration] (Snackbar's LENGTH_*). */
    fun showSnackbar(textRes: Int, duration: Int) {
        com.google.android.material.snackbar.Snackbar.make(findViewById(android.R.id.content), textRes, duration).show()
    }

    /** Set once the notification permission was asked for: it is asked at most once per activity. */
    @JvmField
    var alertShown = false

    /** Asks for a runtime permission (the notification permission once the alert configs are loaded). */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** The height of the status bar over [view]: its inset, at least the usual height. */
    fun getStatusBarInset(view: View?): Float {
        val usual = resources.getDimension(R.dimen.statusbar_height)
        val inset = view?.let { ViewCompat.getRootWindowInsets(it) }
            ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top?.toFloat() ?: 0f
        return maxOf(usual, inset)
    }

    /** Colours the status bar with [color], or the app's colour when null. */
    fun applyStatusBarColor(color: Int?) {
        val c = color ?: getColor(R.color.statusbar_bg_color)
        setStatusBarColors(c, c)
    }

    fun applyDefaultStatusBarColor(color: Int?) = applyStatusBarColor(color)

    /** Shows the screen's remembered status bar colour again (after a dialog or a full page). */
    fun configureSystemBars() = applyStatusBarColor(statusBarColor)

    /** A page comes (back) into view: its remembered status bar colour is shown again (the account page, on start). */
    fun refresh() = configureSystemBars()

    /** Shows [color] now (unless the colour is fixed) and keeps [remembered] as the screen's colour. */
    @Suppress("DEPRECATION")
    fun setStatusBarColors(color: Int?, remembered: Int?) {
        if (Build.VERSION.SDK_INT >= 35) return
        if (remembered != null) statusBarColor = remembered
        if (!statusBarColorFixed) window?.statusBarColor = color ?: getColor(R.color.statusbar_bg_color)
    }

    companion object {
        const val EXTRA_VALUE = "com.galtevia.value"
    }

    /**
     * Ends the app when it does not run as built: the application must be the app's own final
     * Application class, the activity a final class of the app.
     */
    fun checkTampering() {
        val app = application.javaClass
        if (app != GalteviaApplication::class.java || !Modifier.isFinal(app.modifiers)) {
            tampered("tampering_application")
        } else if (!Modifier.isFinal(javaClass.modifiers) || !javaClass.name.startsWith("com.galtevia")) {
            tampered("tampering_activity")
        }
    }

    private fun tampered(event: String) {
        analyticsService.logEvent(event)
        finish()
        System.exit(0)
    }

    /** The banner of screens with an ad container, made by [setupToolbarAndAds]. */
    var adsManager: BannerAdController? = null

    /** The ads under the names the forecast list gives them: the ad controller, the consent state, the banner settings. */
    val interstitialAd: BannerAdController? get() = adsManager
    val consentManager: com.google.android.ump.ConsentInformation by lazy { com.google.android.ump.UserMessagingPlatform.getConsentInformation(this) }
    val bannerDAO: RemoteBannerConfig by lazy { RemoteBannerConfig(remoteConfigService) }

    /** Uses the layout's toolbar (galtevia_toolbar) as the action bar and sets up the banner. */
    fun setupToolbarAndAds() {
        toolbar = findViewById(R.id.galtevia_toolbar)
        toolbar?.let { setSupportActionBar(it) }
        adsManager = BannerAdController(
            this, RemoteBannerConfig(remoteConfigService), paymentAuthorizationService, analyticsService
        )
    }

    override fun onResume() {
        super.onResume()
        adsManager?.loadAd(this)
    }

    /** Opens the purchase screen (ActivityBilling) for [product]. */
    fun startBilling(product: com.galtevia.data.Product) {
        val intent = Intent().setClassName(this, "com.galtevia.billing.ActivityBilling")
        intent.putExtra(EXTRA_VALUE, product)
        startActivity(intent)
    }

    override fun onPause() {
        adsManager?.pause()
        resumeDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        adsManager?.destroy()
        disposables.clear()
        super.onDestroy()
    }

    // Errors, hints and unlocked features, as the wind-alert screens call them (alerts part).
    private var hintPopup: android.widget.PopupWindow? = null

    private var lastErrorTime = 0L

    /**
     * Reports a failed load as the spot and list screens do: a tampered-API error is logged, and
     * any error but a lost connection is shown in a dialog.
     */
    fun reportError(error: com.galtevia.api.exception.GalteviaException?) {
        if (error == null) return
        if (error is com.galtevia.api.exception.GalteviaTamperedException) {
            analyticsService.logEvent("tampering_api")
        }
        if (error !is com.galtevia.api.exception.GalteviaNoConnectionException) {
            showError(error)
        }
    }

    /** [reportError] at most once in 10 seconds, for screens that reload often (a spot's pages). */
    fun reportErrorThrottled(error: com.galtevia.api.exception.GalteviaException?) {
        if (error == null) return
        val now = System.currentTimeMillis()
        if (now - lastErrorTime > 10000L) {
            reportError(error)
            lastErrorTime = now
        }
    }

    /** Tells the user what went wrong: a lost connection in a snackbar, anything else in a dialog. */
    fun showError(error: Exception?) {
        val e = error as? com.galtevia.api.exception.GalteviaException ?: return
        val root = findViewById<View>(android.R.id.content)
        if (e is com.galtevia.api.exception.GalteviaNoConnectionException) {
            com.google.android.material.snackbar.Snackbar.make(root, R.string.error_no_connection, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
            return
        }
        val message = when (e) {
            is com.galtevia.api.exception.GalteviaClientOutdatedException -> R.string.error_client_too_old_problem
            is com.galtevia.api.exception.GalteviaUserNotAuthenticatedException,
            is com.galtevia.api.exception.GalteviaNoUserException -> R.string.error_user_not_authenticated_android
            else -> R.string.error_loading_data_failed
        }
        try {
            androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.generic_error).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows a one-time hint (title and text) below [anchor], its arrow [pointer] pixels from the
     * anchor's left edge; closing it marks it as shown.
     */
    fun showHint(type: com.galtevia.service.HintType, title: String, label: String, anchor: View,
                 style: Any?, pointer: hint.AlertConfigCallbackHolder?, delay: Long?) {
        if (hintPopup != null || !hintService.isHintActive(type)) return
        val text = android.widget.TextView(this).apply {
            text = "$title\n$label"
            setPadding(32, 24, 32, 24)
            setBackgroundColor(0xF0263238.toInt())
            setTextColor(android.graphics.Color.WHITE)
        }
        val popup = android.widget.PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setOnDismissListener {
            hintService.setHintShown(type, true)
            hintPopup = null
        }
        hintPopup = popup
        anchor.postDelayed({
            if (!isFinishing && anchor.isAttachedToWindow) popup.showAsDropDown(anchor, (pointer?.arrowOffset ?: 0f).toInt(), 0)
            else if (hintPopup === popup) hintPopup = null
        }, delay ?: 500L)
    }

    /** A paid feature was found unlocked: the screens' menus may now offer it. */
    fun onFeatureUnlocked() {
        invalidateOptionsMenu()
    }
}
