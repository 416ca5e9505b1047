/*
 * A fragment that shows one spot's forecast pages and a button for adding the spot to favorites.
 * The button has an extended form and a collapsed form. onCreate reads the arguments, and when no
 * page is given it takes the page from a web link. onViewCreated sets the late-initialized views
 * that onResume and the other methods rely on. onResume reloads the spot through spotService on
 * every resume. hide and refresh flip the shared collapsed flag and cross-fade between the two
 * button forms, and updateAddButtons sets their final visibility from that flag and the favorites.
 */
package com.galtevia.forecast

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import app.base.GalteviaBaseActivity
import app.base.BaseFragment
import app.announcement2.ListCache
import app.dispatch4.ProxyHandler
import unnamed.ViewUtils
import ui.ProgressIndicator
import app.support.MultiHandler
import com.galtevia.R
import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot
import unnamed.FragmentSpotArgsParser

class FragmentSpot : BaseFragment(), ForecastListener, AppFeature {
    /**
     * Exposed as a field so Java callers read it directly.
     */
    @JvmField var spotId: String? = null
    var keyword: String? = null
    /**
     * onCreateView clears this and onViewCreated sets it again, so it belongs to the current view
     * only.
     */
    var viewPager: ViewPager2? = null
    @JvmField var spot: Spot? = null
    /** The spot for Java callers that read it by getter (the merged classes read the field). */
    fun getSpot(): Spot? = spot
    @JvmField var forecastPage: ForecastPage? = null
    var initialDayOfYear = 0
    private var isTwoPane = false
    var pagerAdapter: SpotPagerAdapter? = null
    /**
     * This and the next two are set only in onViewCreated. Reading them earlier throws.
     */
    lateinit var addActionButtonCollapsed: ImageButton
    lateinit var addActionButtonExtended: Button
    lateinit var progressIndicator: ProgressIndicator
    private var footerView: View? = null

    /**
     * Does nothing when neither an id nor a keyword is set.
     */
    fun loadSpot() {
        if (spotId != null || keyword != null) {
            // For a spot id of "123" the cache key is "SPOT_123".
            val cacheId = "SPOT_$spotId"
            val cacheEntry = ListCache.get(cacheId)
            // An id takes precedence over a keyword.
            val spotFlowable = if (spotId != null) spotService.loadSpot(
                spotId!!
            ) else spotService.loadSpotByName(keyword!!)
            // Shown under the key PROGRESS_KEY_SPOT. onPause and onResume hide it.
            progressIndicator.show(300, "PROGRESS_KEY_SPOT")
            // Only the first of the three handlers receives the cache entry.
            val disposable = spotFlowable
                .filter(MultiHandler(20))
                .subscribe(
                    ProxyHandler(
                        6,
                        this,
                        cacheEntry
                    ), ForecastCallback(
                        this,
                        1
                    ), ForecastItemBinder(this)
                )
            // The disposable is kept with the fragment's others so it can be disposed with them.
            // Each resume adds one more.
            compositeDisposable.add(disposable)
        }
    }

    override fun refresh() {
        // Does nothing when the button is already extended, so repeated calls do not restart the
        // fade.
        if (isActionButtonCollapsed) {
            isActionButtonCollapsed = false
            crossFadeViews(addActionButtonCollapsed, addActionButtonExtended)
        }
    }

    override fun hide() {
        // Mirrors refresh: the flag flips first, then the extended form fades out and the
        // collapsed form fades in.
        if (!isActionButtonCollapsed) {
            isActionButtonCollapsed = true
            crossFadeViews(addActionButtonExtended, addActionButtonCollapsed)
        }
    }

    fun onAddFavoriteClick(view: View) {
        val id = spot
        if (id != null) {
            // Only a complete spot with a valid id can be added.
            if (id.isComplete && Spot.isValid(id.spotId)) {
                val activity = mainActivity
                if (activity != null) {
                    val message = getString(R.string.toast_favorite_added_label)
                    activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                }
                favoriteService.add(id.spotId)
                analyticsService.logEvent("favorites_add", null, "add_favorite_spot", null)
                // The tapped button fades out over 300 ms before ForecastScrollRunnable runs.
                view.animate().alpha(0.0f).setDuration(300).withEndAction(ForecastScrollRunnable(this, id, 1)).start()
            }
        }
    }

    /**
     * The parameter shadows the spot property.
     */
    fun updateAddButtons(spot: Spot?) {
        val id = spot
        if (id != null) {
            if (Spot.isValid(id.spotId) && id.isComplete) {
                // Both forms stay hidden for a spot that is already a favorite. Otherwise exactly
                // one form shows, chosen by the collapsed flag.
                val isFavorite = favoriteService.contains(id.spotId)
                ViewUtils.setVisible(addActionButtonExtended, !isFavorite && !isActionButtonCollapsed)
                ViewUtils.setVisible(addActionButtonCollapsed, !isFavorite && isActionButtonCollapsed)
                return
            }
        }
        // A null, incomplete or invalid spot hides both buttons.
        addActionButtonExtended.setVisibility(View.GONE)
        addActionButtonCollapsed.setVisibility(View.GONE)
    }

    /**
     * Starts false, so the extended form is the one shown first.
     */
    private var isActionButtonCollapsed = false
    /**
     * Skipped when there is no view or the spot is already a favorite.
     */
    private fun crossFadeViews(outView: View, inView: View) {
        val id = spot
        if (id != null) {
            if (view != null && !favoriteService.contains(id.spotId)) {
                outView.animate().alpha(0.0f).setDuration(150)
                inView.setAlpha(0.0f)
                inView.setVisibility(View.VISIBLE)
                // Each listener event calls updateAddButtons, which reads the flag that hide or
                // refresh already flipped. The final visibility therefore follows that flag, even
                // if the fade is cancelled.
                inView.animate().alpha(1.0f).setDuration(150).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        updateAddButtons(id)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        updateAddButtons(id)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        updateAddButtons(id)
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's has_two_panes resource decides this.
        isTwoPane = resources.getBoolean(R.bool.has_two_panes)
        val args = requireArguments()
        spotId = FragmentSpotArgsParser.fromBundle(args).spotId
        initialDayOfYear = FragmentSpotArgsParser.fromBundle(args).initialDayOfYear
        forecastPage = FragmentSpotArgsParser.fromBundle(args).forecastPage
        keyword = FragmentSpotArgsParser.fromBundle(args).keyword
        // Without an explicit page, derive it from the path of a web link that opened the app
        if (forecastPage === ForecastPage.NOTGIVEN) {
            // The first Intent value found among the argument keys is used, in the bundle's key
            // order.
            var intent: Intent? = null
            val iterator: Iterator<*> = args.keySet().iterator()
            while (iterator.hasNext()) {
                val key = iterator.next() as String?
                if (args[key] is Intent) {
                    intent = args[key] as Intent?
                    break
                }
            }
            var page = ForecastPage.NOTGIVEN
            // Only ACTION_VIEW links with an http or https scheme qualify.
            if (intent != null && intent.action != null && intent.action == Intent.ACTION_VIEW) {
                val data = intent.data
                if (data != null) {
                    val scheme = data.scheme
                    if (scheme != null && (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true))) {
                        // The check is on the end of the host, so subdomains of the domain also
                        // match.
                        if (data.host != null && data.host!!.endsWith("spotweather.example")) {
                            val lRes = data.pathSegments
                            // The last path segment is never checked, and a later match overrides
                            // an earlier one. For example, /spot/forecast/12 gives FORECAST, while
                            // /spot/12/webcams stays NOTGIVEN.
                            for (i in 0 until lRes.size - 1) {
                                if (lRes[i].equals("FORECAST", true)) {
                                    page = ForecastPage.FORECAST
                                } else if (lRes[i].equals("SUPERFORECAST", true) || lRes[i].equals("weatherforecast", true)) {
                                    page = ForecastPage.SUPERFORECAST
                                } else if (lRes[i].equals("WEBCAMS", true)) {
                                    page = ForecastPage.WEBCAMS
                                } else if (lRes[i].equals("REPORT", true)) {
                                    page = ForecastPage.REPORT
                                }
                            }
                        }
                    }
                }
            }
            // Stays NOTGIVEN when no intent or segment matched.
            forecastPage = page
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Drops the pager and adapter of any earlier view, so they are not used with the new one.
        viewPager = null
        pagerAdapter = null
        return inflater.inflate(R.layout.forecast_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()
        progressIndicator.hide()
    }

    override fun onResume() {
        super.onResume()
        progressIndicator.hide()
        // Rebuilds the menu that ForecastMenuHandler supplies.
        requireActivity().invalidateOptionsMenu()
        updateAddButtons(spot)
        // Runs only after onViewCreated, because both calls use the late-initialized views.
        loadSpot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressIndicatorView = view.findViewById<View>(R.id.forecast_indicator)
        progressIndicator = ProgressIndicator(progressIndicatorView)
        (requireActivity() as GalteviaBaseActivity).supportActionBar?.setTitle(null)
        viewPager = view.findViewById(R.id.forecastViewpager)
        // Keeps one page on each side of the current page alive.
        viewPager?.offscreenPageLimit = 1
        footerView = view.findViewById(R.id.forecast_footer)
        addActionButtonExtended = view.findViewById(R.id.btnAddFavorite)
        addActionButtonExtended.setOnClickListener(ForecastClickListener4(this, 0))
        addActionButtonCollapsed = view.findViewById(R.id.btnAddFavoriteCollapsed)
        addActionButtonCollapsed.setOnClickListener(ForecastClickListener4(this, 1))
        val pager = viewPager
        if (pager != null) {
            pager.registerOnPageChangeCallback(ForecastPageChangeListener(this, pager))
        }
        // Tied to the view lifecycle, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(ForecastMenuHandler(this), viewLifecycleOwner)
    }

    /**
     * Sets the bottom margin of the bottom container. Does nothing when there is no view or no
     * container.
     */
    override fun showPage(bottomMargin: Int) {
        val spotView = view
        if (spotView != null) {
            val constraintLayout =
                spotView.findViewById<ConstraintLayout>(R.id.forecast_bottom_container)
            if (constraintLayout != null) {
                val layoutParams =
                    constraintLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = bottomMargin
                constraintLayout.setLayoutParams(layoutParams)
            }
        }
    }
}
