package app.base

import android.os.Bundle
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
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.HintService
import unnamed.ScreenViewsCountService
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

    val analyticsService: AnalyticsTracker by lazy { component.analyticsServiceProvider.get() }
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

    /** Uses the layout's toolbar (galtevia_toolbar) as the action bar. */
    fun setupToolbarAndAds() {
        toolbar = findViewById(R.id.galtevia_toolbar)
        toolbar?.let { setSupportActionBar(it) }
    }

    override fun onPause() {
        resumeDisposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
