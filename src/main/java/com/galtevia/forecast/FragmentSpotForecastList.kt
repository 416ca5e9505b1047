/*
 * Shows one spot's forecast as a vertical RecyclerView list with a sticky section header, an
 * optional wind preview and a weather-warnings panel. onCreate reads the spot, model and day from
 * the arguments and gets the activity-scoped view model. onCreateView stores a view holder in the
 * root view's tag, and onViewCreated reads it back to wire the adapter, layout manager, scroll
 * listeners, preference listener and view-model streams. onStart then subscribes to the visibility
 * streams and calls loadForecast, which fetches warnings and the forecast into resumeDisposables.
 * It relies on onViewCreated having run first, because loadForecast uses the lateinit
 * progressIndicator, adapter and layoutManager. onResume and onPause drive visibilitySubject, and
 * scrolling feeds the current day back into the view model's horizon selection.
 */
package com.galtevia.forecast

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.GalteviaBaseActivity
import app.util.getTyped
import base.BaseFragment
import com.galtevia.R
import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.WeatherWarningAPIResult
import com.galtevia.forecast.view.SwitchButton
import com.galtevia.forecast.view.windpreview.WindPreviewView
import com.galtevia.service.AppFeature
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.subjects.BehaviorSubject
import preview.WindPreviewListener
import time.TimeZoneHelper
import ui.ProgressIndicator
import unnamed.AppPreferences
import unnamed.PreferenceNames
import java.util.concurrent.TimeUnit
import viewmodels.obtainForecastViewModel
import app.ui.util.ViewHelpers

/**
 * Listens for shared-preference changes, registered in onViewCreated and unregistered in
 * onDestroyView, and passes itself to the wind preview as its listener.
 */
class FragmentSpotForecastList : BaseFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener,
    WindPreviewListener {

    var active = true
    var forecastModel: ForecastModel = ForecastModel.GFS
    lateinit var spot: Spot
    /**
     * Starts from the arguments, is replaced by the saved-instance value when one exists, and is
     * written back in onSaveInstanceState; selectCurrentHour uses its own local of the same name,
     * not this field.
     */
    var dayOfYear = 0 // resume after re-create
    lateinit var forecastViewHolder: ForecastViewHolder
    lateinit var forecastListAdapter: ForecastListAdapter
    lateinit var layoutManager: LinearLayoutManagerWithSmoothScroller
    var timeZoneHelper: TimeZoneHelper? = null
    lateinit var progressIndicator: ProgressIndicator
    /**
     * When true, loadForecast delays the forecast emission by 500 ms instead of 0.
     */
    var delayLoad = false
    /**
     * animateWarningsPanel does nothing while this is false, even when warningsPanel is present.
     */
    var hasWarningsPanel = false

    /**
     * visible starts as null, so the first animateWarningsPanel call always animates, because null
     * differs from both true and false.
     */
    data class WeatherWarningsAnimationState(
        val animator: ViewPropertyAnimator,
        var visible: Boolean? = null
    )

    var warningsPanel: ConstraintLayout? = null
    var warningsAnimationState: WeatherWarningsAnimationState? = null
    var overlayFrame: FrameLayout? = null
    /**
     * Starts false and is set true in onResume and false in onPause; as a BehaviorSubject it hands
     * its latest value to each subscriber made in onStart.
     */
    val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Starts false and is combined with visibilitySubject in onStart, so that stream can emit at
     * once.
     */
    val destroySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The screen's analytics tracker (the warnings click logs through it). */
    val analytics: unnamed.AnalyticsTracker get() = analyticsService

    /**
     * Resets the progress indicator and, only for spots whose features include a forecast, starts
     * both the warnings and the forecast requests. Whatever the spot, if the fragment is shown and
     * resumed it calls setLoading with whether the list sits at its top: position 0 or 1, or -1
     * when no row is fully visible, gives true.
     */
    fun loadForecast() {
        progressIndicator.reset()
        if (spot.features.hasForecast) {
            progressIndicator.show(300, "KEY_PROGRESS_FORECAST")
            val interstitialAd = baseActivity()?.interstitialAd
            val consentManager = baseActivity()?.consentManager
            // The cast throws ClassCastException if the host activity is not a
            // GalteviaBaseActivity.
            val dao = (requireActivity() as GalteviaBaseActivity).bannerDAO

            val build = ForecastItemsBuilder().apply {
                this.interstitialAd = interstitialAd
                this.consentManager = consentManager
                this.spot = this@FragmentSpotForecastList.spot
                this.bannerDAO = dao
                this.authorizationService = this@FragmentSpotForecastList.authorizationService
                this.adapter = this@FragmentSpotForecastList.forecastListAdapter
                this.context = this@FragmentSpotForecastList.requireContext()
            }

            // The default is a successful result with an empty warning list, so the warnings
            // observer still runs when the preference is off.
            var warnings = Single.just(
                ApiResult.success(ApiTimeData(), WeatherWarningAPIResult(emptyList(), null))
            )
            // Warnings are only fetched when this preference is set; a missing key counts as
            // false.
            if ((preferences as AppPreferences).preferences.getBoolean(
                    "preference_key_weatherwarning_enabled", false
                )
            ) {
                warnings = weatherWarningService.fetchWarnings(spot.spotId)
            }

            val warningsObserver = ConsumerSingleObserver(
                FragmentConsumer(this, 3),
                ForecastRxFunctions.WARNING_ERROR_HANDLER
            )
            // The warnings service answers on its io thread; the strip is set on the main thread.
            warnings.observeOn(AndroidSchedulers.mainThread()).subscribe(warningsObserver)
            // Tracked in resumeDisposables so disposing that container cancels the pending
            // warnings request.
            resumeDisposables.add(warningsObserver)

            // Cast so the Observable operators below apply; it throws at runtime if the service
            // returns some other type.
            val single = forecastService.loadForecast(spot, forecastModel) as Observable<ApiResult<ForecastData>>
            // Example: with delayLoad true the first result reaches the list 500 ms later;
            // otherwise it is not delayed.
            val delay: Long = if (delayLoad) 500L else 0L
            val forecastObserver = LambdaObserver(
                ForecastResultConsumer(this, build),
                FragmentConsumer(this, 0),
                FragmentAction(this, 0),
                Functions.emptyConsumer()
            )
            // throttleLatest passes the first result, then at most the latest one per 100 ms
            // window, so a burst of updates causes only a few list rebuilds.
            single.delay(delay, TimeUnit.MILLISECONDS).throttleLatest(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forecastObserver)
            resumeDisposables.add(forecastObserver)
        }
        // setLoading is skipped while hidden or not resumed, so the parent fragment is only told
        // to refresh or hide for the page on screen.
        if (!isHidden && isResumed) {
            setLoading(layoutManager.findFirstCompletelyVisibleItemPosition() <= 1)
        }
    }

    /**
     * Reads all inputs from the arguments; a missing model falls back to GFS, and a missing spot
     * or a spot without forecast is logged to analytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        var spotLocal: Spot? = null
        var forecastModelLocal: ForecastModel? = null

        val bundle = arguments
        if (bundle != null) {
            spotLocal = bundle.getTyped("SPOT", Spot::class.java)
            forecastModelLocal = bundle.getTyped("BUNDLE_MODELTYPE", ForecastModel::class.java)
            dayOfYear = bundle.getInt("DAY_OF_YEAR")
            // The saved-instance day is only consulted when arguments exist, and the argument
            // value is its default.
            if (savedInstanceState != null) {
                dayOfYear = savedInstanceState.getInt("DAY_OF_YEAR", dayOfYear)
            }
            delayLoad = bundle.getBoolean("BUNDLE_DELAY")
        }

        forecastModel = forecastModelLocal ?: ForecastModel.GFS

        if (spotLocal != null) {
            spot = spotLocal
            val tzString = spot.timeZone
            // The spot's own time zone is used so that selectCurrentHour maps forecast timestamps
            // to that spot's local day of year.
            timeZoneHelper = TimeZoneHelper(tzString)
        } else {
            analyticsService.logEvent("fragment_spot_forecast_init_null")
        }
        if (spotLocal != null && !spotLocal.features.hasForecast) {
            analyticsService.logEvent("fragment_spot_forecast_init_no_forecast")
        }
        // The view model comes from the activity, keyed by spot and model, so its horizon
        // selection outlives this fragment's views.
        viewModel = requireActivity()
            .obtainForecastViewModel(viewModelFactory(), spot, forecastModel)
    }

    /**
     * Only inflates and looks up the views; the holder is kept in view.tag and read back in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_spot_forecast_list, container, false)

        val mSectionHeaderView = view.findViewById<TextView>(R.id.section_header_textview)
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val mProgressBar = view.findViewById<View>(R.id.progress_bar)
        val mEmptyState = view.findViewById<View>(R.id.empty_state)
        view.tag = ForecastViewHolder(mSectionHeaderView, mRecyclerView, mProgressBar, mEmptyState)

        return view
    }

    /**
     * Resolves the same preference file name as onViewCreated so the listener registered there is
     * the one removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val context = requireContext()
        val defaultPrefs = PreferenceNames.defaultName(context)
        val sharedPrefs = context.getSharedPreferences(defaultPrefs, Context.MODE_PRIVATE)
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        visibilitySubject.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        val baseActivity = baseActivity()
        // The analytics screen name depends on whether the model is a superforecast.
        baseActivity?.screenName =
            if (forecastModel.isSuperforecast) "Superforecast" else "Forecast"
        visibilitySubject.onNext(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("DAY_OF_YEAR", dayOfYear)
    }

    /**
     * Both subscriptions are made in every onStart and added to resumeDisposables. combineLatest
     * emits only after both subjects have a value, which their defaults give at once.
     */
    override fun onStart() {
        super.onStart()
        val interstitialAdConsumer =
            LambdaObserver(FragmentConsumer(this, 1), Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION, Functions.emptyConsumer())
        val interstitialAdRequested =
            Observable.combineLatest(
                    destroySubject, visibilitySubject,
                    ForecastRxFunctions.VISIBILITY_COMBINER
                )
                .map(ForecastRxFunctions.COMBINED_MAPPER)

        interstitialAdRequested.subscribe(interstitialAdConsumer)

        val viewAppearedConsumer =
            LambdaObserver(FragmentConsumer(this, 2), Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION, Functions.emptyConsumer())
        visibilitySubject.map(ForecastRxFunctions.VISIBILITY_MAPPER).subscribe(viewAppearedConsumer)

        // Both observers go into resumeDisposables together with the request observers added by
        // loadForecast.
        resumeDisposables.addAll(interstitialAdConsumer, viewAppearedConsumer)
        loadForecast()
    }

    /**
     * Order matters: the adapter and the view holder must exist before the layout manager,
     * progress indicator and scroll listeners that use them are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Remote config decides whether the SFM toggle is shown, and the same flag is handed to
        // the row listener.
        val showSFMToggle = if (remoteConfigService.isEnabled("SFM_ENABLE")) {
            true
        } else {
            false
        }

        actionButton = view.findViewById<Button?>(R.id.forecast_action_button)
            ?.apply {
                setOnClickListener(ForecastClickListener(this@FragmentSpotForecastList, 0))
            }

        view.findViewById<SwitchButton?>(R.id.forecast_sfm_toggle)
            ?.apply {
                isVisible = showSFMToggle
                buttonEndClickListener = ForecastClickListener(this@FragmentSpotForecastList, 1)
            }

        // The wind preview is optional in the layout; setSpot needs spot to be initialized, which
        // onCreate does when the arguments carry one.
        windPreview = view.findViewById<WindPreviewView?>(R.id.wind_preview_view)
            ?.apply {
                setSpot(spot)
                this.setListener(this@FragmentSpotForecastList)
                this.contentDescription = if (forecastModel.isSuperforecast) "SUPERFORECAST" else "FORECAST"
            }

        forecastListAdapter = ForecastListAdapter(
            requireContext(),
            spot,
            this,
            forecastModel,
            preferences,
            analyticsService,
            ForecastRowListener(this, showSFMToggle),
        )

        val context = requireContext()
        val defaultPrefs = PreferenceNames.defaultName(context)
        val sharedPrefs = context.getSharedPreferences(defaultPrefs, Context.MODE_PRIVATE)
        sharedPrefs.registerOnSharedPreferenceChangeListener(this)
        // A new view starts with no highlighted row, marked by -1.
        highlightedIndex = -1


        forecastViewHolder = view.tag as ForecastViewHolder

        // Orientation 1 is LinearLayoutManager.VERTICAL.
        layoutManager = LinearLayoutManagerWithSmoothScroller(requireContext(), 1)
        forecastViewHolder.recyclerView.setItemViewCacheSize(8)
        forecastViewHolder.recyclerView.layoutManager = layoutManager
        forecastViewHolder.recyclerView.setHasFixedSize(true)
        forecastViewHolder.recyclerView.adapter = forecastListAdapter
        forecastViewHolder.recyclerView.contentDescription =
            if (forecastModel.isSuperforecast) "SUPERFORECAST"
            else "FORECAST"

        // Nested scrolling is turned off, so this list scrolls on its own rather than together
        // with a scrolling parent.
        forecastViewHolder.recyclerView.isNestedScrollingEnabled = false

        // listOfNotNull drops windPreview when the layout has none, so the indicator only receives
        // views that exist.
        progressIndicator = ProgressIndicator(
            forecastViewHolder.progressBar,
            listOfNotNull(
                forecastViewHolder.recyclerView,
                forecastViewHolder.sectionHeaderTextView,
                windPreview
            ).toTypedArray()
        )

        warningsPanel = view.findViewById<ConstraintLayout?>(R.id.weather_warnings_parent)
        // Cleared so animateWarningsPanel builds a new animator for the panel of this view instead
        // of reusing one from a previous view.
        warningsAnimationState = null
        overlayFrame = view.findViewById(R.id.container_frame)

        // Removes any earlier scroll listeners so none of the ones added below is registered
        // twice.
        forecastViewHolder.recyclerView.clearOnScrollListeners()

        forecastViewHolder.recyclerView.addOnScrollListener(ScrollVisibilityListener(this))
        forecastViewHolder.recyclerView.addOnScrollListener(ForecastScrollListener(this))
        forecastViewHolder.recyclerView.addOnScrollListener(ScrollHandler(this, 0))
        // ListScrollListener is only added when there is a wind preview.
        if (windPreview != null) {
            forecastViewHolder.recyclerView.addOnScrollListener(ListScrollListener(this))
        }

        // Horizon-selection changes are mapped and filtered before SelectionConsumer receives
        // them; the observer is kept in viewDisposables.
        val trigger = viewModel.horizonSelection
            .changes
            .map(ForecastRxFunctions.SELECTION_MAPPER)
            .filter(ForecastRxFunctions.SELECTION_FILTER)
        val alertViewObserver = LambdaObserver(
            SelectionConsumer(this),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // A NullPointerException from subscribe is rethrown as it is; any other throwable is
        // wrapped in a NullPointerException that keeps the original as its cause.
        try {
            trigger.subscribe(alertViewObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        viewDisposables.add(alertViewObserver)

        // Follows the authorization state of the pro features; its observer is kept in
        // viewDisposables together with the data-change one.
        val premiumTrigger = authorizationService
            .observeAuthorization(AppFeature.PRO_FEATURES, true)
        val premiumTriggerObserver =
            LambdaObserver(FragmentConsumer(this, 4), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, Functions.emptyConsumer())
        premiumTrigger.subscribe(premiumTriggerObserver)
        val data = viewModel.horizonSelection
            .changes
            .filter(ForecastRxFunctions.DATA_FILTER)
        val dataChangeObserver = LambdaObserver(FragmentConsumer(this, 5), Functions.ON_ERROR_MISSING,
                                                                         Functions.EMPTY_ACTION, Functions.emptyConsumer())
        try {
            data.subscribe(dataChangeObserver)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }

        viewDisposables.addAll(premiumTriggerObserver, dataChangeObserver)
    }


    /**
     * Only the feels-like temperature key is handled. Reattaching the same adapter makes
     * RecyclerView drop and rebind its rows under the new setting. The first fully visible
     * position is read before that and scrolled back to afterwards, so the reader stays on the
     * same row.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences, key: String?
    ) {
        if ("preference_key_enable_feels_like_temperature" == key) {
            val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
            val recyclerView = forecastViewHolder.recyclerView
            recyclerView.adapter = forecastListAdapter
            layoutManager.scrollToPositionWithOffset(pos, 0)
        }
    }

    /**
     * Starts at 0 and is set to -1 in each onViewCreated.
     */
    var highlightedIndex = 0

    /**
     * Copied into every HorizonSelection that selectCurrentHour sends.
     */
    var scrolling = false

    lateinit var viewModel: ForecastViewModel

    data class ForecastViewHolder(
        val sectionHeaderTextView: TextView,
        val recyclerView: RecyclerView,
        val progressBar: View,
        val emptyState: View
    )

    /**
     * Smooth scrolling goes through ScrollSmoother, aimed at the requested position; reverseLayout
     * is always false.
     */
    class LinearLayoutManagerWithSmoothScroller(context: Context, orientation: Int)
        : LinearLayoutManager(context, orientation, false) {

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView, state: RecyclerView.State?, position: Int
        ) {
            val smoothScroller = ScrollSmoother(this, recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    companion object {
        @JvmStatic
        fun updateEmptyState(
            fragment: FragmentSpotForecastList, exception: GalteviaException?
        ) {
            // An empty list shows the error state, with a retry click listener, even when
            // exception is null; otherwise the empty state is hidden and the list shown.
            if (fragment.forecastListAdapter.differ.currentList.isEmpty()) {
                ViewHelpers.showErrorState(
                    fragment.forecastViewHolder.emptyState, exception, ForecastClickListener(fragment,
                                                                                             2),
                    fragment.forecastViewHolder.recyclerView, fragment.windPreview
                )
            } else {
                fragment.forecastViewHolder.emptyState.visibility = View.GONE
                fragment.forecastViewHolder.recyclerView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun animateWarningsPanel(fragment: FragmentSpotForecastList, visible: Boolean) {
            // Animates only when the requested visibility differs from the last one. Example: the
            // first call with true finds null, cancels, stores true and slides the panel to
            // translationY 0 over 400 ms. A second call with true gets no animator and does
            // nothing. A call with false slides the panel down by its own height.
            if (!fragment.hasWarningsPanel) return
            val pane = fragment.warningsPanel ?: return

            if (fragment.warningsAnimationState == null) {
                fragment.warningsAnimationState = WeatherWarningsAnimationState(pane.animate())
            }

            val state: WeatherWarningsAnimationState = fragment.warningsAnimationState!!
            val animator = if (state.visible != visible) {
                state.animator.cancel()
                state.visible = visible
                state.animator
            } else {
                null
            }

            animator?.setDuration(400L)
                ?.translationY(if (visible) 0f else pane.height.toFloat())
        }
    }

    /**
     * Keeps the sticky header showing the title of the section at the top and pushes it up as the
     * next section header arrives. With an empty adapter the text is cleared and nothing is moved.
     */
    fun updateStickyHeader(recyclerView: RecyclerView) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val stickyView = forecastViewHolder.sectionHeaderTextView
        if (forecastListAdapter.itemCount == 0) {
            stickyView.text = ""
            return
        }
        // Step 1: update sticky header with current section title
        val title = ForecastRxFunctions.findHeaderTitle(this.forecastListAdapter, firstVisiblePosition)
        if (!title.contentEquals(stickyView.text)) {
            stickyView.text = title
        }
        val stickyViewHeight = stickyView.height
        var translation = 0f

        // Step2: update position of sticky header
        var nextVisiblePosition = -1
        // max(first, 0) covers -1, which the layout manager returns when no row is visible. Rows
        // with viewType 0 are taken as headers, and the search includes the first visible row
        // itself.
        for (i in Math.max(firstVisiblePosition, 0) until forecastListAdapter.differ.currentList.size) {
            if (forecastListAdapter.differ.currentList[i].viewType == 0) {
                nextVisiblePosition = i
                break
            }
        }
        if (nextVisiblePosition != -1) {
            // The child index is the adapter position minus the first visible position, because
            // getChildAt counts only attached children from the top.
            val nextVisibleView = recyclerView.getChildAt(
                nextVisiblePosition - firstVisiblePosition
            )
            var topOfNextView = -99
            if (nextVisibleView != null) {
                topOfNextView = nextVisibleView.top
            }
            // Example: with a 48 px header and the next header's top at 20, translation is 20 - 48
            // = -28, so the sticky header moves up by 28 px. If no child was found, top stays -99,
            // neither case applies and translation stays 0.
            if (topOfNextView >= 0 && topOfNextView <= stickyViewHeight) {
                // case 1: next view is header, so translate y by its top value
                translation = (topOfNextView - stickyViewHeight).toFloat()
            } else if (topOfNextView == -1) {
                // case 2: next header has just scrolled past the top
                val newTitle = ForecastRxFunctions.findHeaderTitle(forecastListAdapter, nextVisiblePosition)
                if (!newTitle.contentEquals(stickyView.text)) {
                    stickyView.text = newTitle
                }
            }
        }
        // Subtracting the header's own top makes the final offset relative to its laid-out
        // position.
        stickyView.translationY = translation - stickyView.top
    }

    /**
     * Does nothing without an activity. An index of -1, or one the adapter cannot map to a
     * position, skips the scroll, but the current hour and the sticky header are still refreshed.
     */
    fun scrollToIndex(index: Int) {
        if (activity == null) return
        if (index != -1) {
            val position = forecastListAdapter.findPositionOfItem(index)
            if (position != -1) layoutManager.scrollToPositionWithOffset(position, 0)
        }
        selectCurrentHour()
        updateStickyHeader(forecastViewHolder.recyclerView)
    }

    /**
     * Takes the middle of the visible range; for example first 4 and last 10 give 7, and that
     * row's day of year is read. The first forecast timestamp that falls on that day in the spot's
     * time zone becomes the new horizon selection, marked as coming from the scroll view. Nothing
     * is sent when no row, no day or no forecast data is available.
     */
    fun selectCurrentHour() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val middle = (first + last) / 2
        var dayOfYear = -1
        // With no visible rows both positions are -1, the middle is -1 and lies outside the list
        // indices.
        if (middle in forecastListAdapter.differ.currentList.indices) {
            dayOfYear = forecastListAdapter.differ.currentList[middle].dayOfYear ?: -1
        }
        if (dayOfYear == -1 || forecastData == null) return
        val forecastDataLocal = forecastData ?: return
        for (entry in forecastDataLocal.getForecasts()) {
            // The first component of each forecast entry is used as its timestamp.
            val timeStamp = entry.component1()
            val currentDayOfYear = timeZoneHelper?.getDayOfYear(timeStamp)
            if (currentDayOfYear != null && currentDayOfYear == dayOfYear) {
                viewModel.horizonSelection.update(
                    HorizonSelection(
                        timeStamp,
                        dayOfYear,
                        ChartParameter.SCROLL_VIEW,
                        scrolling
                    )
                )
                return
            }
        }
    }

    /**
     * Tells the parent fragment to refresh when true and to hide when false. With no parent
     * nothing happens; a parent that is not a ForecastListener makes the cast throw.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            (parentFragment as ForecastListener?)?.refresh()
        } else {
            (parentFragment as ForecastListener?)?.hide()
        }
    }

    /**
     * selectCurrentHour returns without any update while this is null.
     */
    var forecastData: ForecastData? = null
    /**
     * Null when the layout has no forecast action button.
     */
    var actionButton: Button? = null
    /**
     * Null when the layout has no wind preview; it then gets no ListScrollListener and is left out
     * of the progress indicator.
     */
    var windPreview: WindPreviewView? = null
}
