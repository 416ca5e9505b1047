package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.galtevia.api.RemoteBannerConfig
import com.galtevia.app.GalteviaApplication
import com.galtevia.service.AppFeature
import com.galtevia.service.DefaultPaymentAuthorizationService
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The bottom banner of a screen with an ad container (main_ad_container): loaded on resume unless
 * the edition or a purchase makes the app ad-free; the container shows only while an ad is loaded.
 */
class BannerAdController(
    private val activity: Activity,
    private val bannerConfig: RemoteBannerConfig,
    private val authorization: DefaultPaymentAuthorizationService,
    @JvmField val analytics: AnalyticsTracker,
) {
    val bannerDisposables = CompositeDisposable()
    val interstitialDisposables = CompositeDisposable()
    var adManagerAdView: AdView? = null
    /** The screen's ad container, once the banner was asked for. */
    @JvmField
    var adContainer: View? = null
    /** An image shown in the container until the ad loads (the built layout has none). */
    @JvmField
    var loadingImage: ImageView? = null

    /** Whether the edition or a purchase makes the app ad-free: no banner then. */
    fun isAdFree(): Boolean = GalteviaApplication.adFree || authorization.isAuthorized(AppFeature.AD_FREE)

    /** Loads a new ad into the screen's banner. */
    fun refreshAd() = loadAd(activity)

    fun loadAd(activity: Activity) {
        val container = activity.findViewById<ViewGroup>(com.galtevia.R.id.main_ad_container) ?: return
        adContainer = container
        if (isAdFree()) {
            container.visibility = View.GONE
            return
        }
        val view = adManagerAdView ?: AdView(activity).also { banner ->
            banner.setAdUnitId(bannerConfig.parseBannerSettings().bottomBannerId)
            banner.setAdSize(AdSize.BANNER)
            banner.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                    analytics.logEvent("ad_banner_loaded")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    container.visibility = View.GONE
                    analytics.log("banner not loaded: " + error.message)
                }
            })
            container.addView(banner)
            adManagerAdView = banner
        }
        view.resume()
        view.loadAd(AdRequest.Builder().build())
    }

    fun pause() {
        adManagerAdView?.pause()
    }

    fun destroy() {
        bannerDisposables.clear()
        interstitialDisposables.clear()
        adManagerAdView?.destroy()
        adManagerAdView = null
    }
}
