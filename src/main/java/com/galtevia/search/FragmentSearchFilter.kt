/*
 * Shows a full-screen dialog where the user turns fourteen search criteria on or off with check
 * boxes, and logs the chosen criteria when the dialog pauses. It reads and feeds the searchFilter
 * stream of the activity-scoped SearchViewModel. On resume, one current filter value goes to a
 * FilterChangeHandler. After that, each check-box change is combined with the latest filter
 * through withCriterion and passed to its own FilterChangeHandler. Subscriptions sit in two
 * CompositeDisposables: one is cleared on pause, the other on view destruction, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.galtevia.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.studioeleven.galtevia.R
import com.galtevia.app.GalteviaApplication
import unnamed.AnalyticsTracker as AnalyticsService
import com.jakewharton.rxbinding4.widget.checkedChanges
import db.SearchFilterBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import searchfilter.FilterCriterion as SearchFilterOption
import zc.FilterChangeHandler

/**
 * onCreate must run before the other callbacks here, because it sets analyticsService and
 * searchViewModel, which onPause, onResume and onViewCreated read.
 */
class FragmentSearchFilter : DialogFragment() {

  /**
   * Non-null only from onCreateView until onDestroyView.
   */
  var _binding: SearchFilterBinding? = null

  /**
   * Throws NullPointerException if read outside that window, so only onViewCreated uses it.
   */
  private val binding: SearchFilterBinding
    get() = _binding!!

  lateinit var analyticsService: AnalyticsService

  /**
   * Holds the one-shot filter read added in onResume and is cleared in onPause, so each resume
   * starts a fresh subscription. clear() rather than dispose() keeps the container open for the
   * next add.
   */
  val startSubscriptions = CompositeDisposable()

  /**
   * Holds the fourteen check-box subscriptions created in onViewCreated. Because it is cleared
   * rather than disposed in onDestroyView, a recreated view can add its subscriptions again.
   */
  val viewSubscriptions = CompositeDisposable()

  lateinit var searchViewModel: SearchViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    GalteviaApplication.appComponent(requireContext())?.let { activityComponent ->
      analyticsService = activityComponent.analyticsServiceProvider.get()
      activityComponent.preferencesProvider.get()
    }

    // INITIAL_STYLE is 0, which DialogFragment treats as STYLE_NORMAL, so the look comes from the
    // given theme and from the window size set in onStart.
    setStyle(INITIAL_STYLE, R.style.FullScreenDialogTheme)
    // Scoped to the activity, so this dialog shares the same SearchViewModel and searchFilter with
    // other fragments of that activity, and the model outlives a recreated dialog.
    searchViewModel =
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Passing false leaves attaching the returned root to the fragment manager.
    val binding = SearchFilterBinding.inflate(inflater, container, false)
    this._binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared before the binding is dropped, so no check-box stream stays subscribed to views that
    // are being destroyed.
    viewSubscriptions.clear()
    _binding = null
  }

  override fun onPause() {
    // Current value of the subject; a terminated or failed subject yields null, so nothing is logged.
    val filter = searchViewModel.searchFilter.value
    if (filter != null) {
      for (option in filter.searchFilterCriteria) {
        // A criterion with a blank eventName is logged under its toString() instead, so each
        // criterion in the filter yields one event with the "search_filter_" prefix.
        val name = if (option.eventName.isBlank()) option.toString() else option.eventName
        analyticsService.logEvent("search_filter_" + name)
      }
    }
    super.onPause()
    // Pairs with the add in onResume, so at most one pending one-shot read is held at a time.
    startSubscriptions.clear()
  }

  override fun onResume() {
    super.onResume()
    val searchFilter = searchViewModel.searchFilter
    // The check boxes take the filter's current value once.
    val filterObserver = searchFilter.take(1).subscribe(FilterChangeHandler(this, 0))
    startSubscriptions.add(filterObserver)
  }

  override fun onStart() {
    // Set fixed width and height to make dialog full screen
    super.onStart()
    // dialog is null when the fragment is shown embedded rather than as a dialog, and the safe
    // calls then skip the resize. The size is set after super.onStart, which is where
    // DialogFragment shows its dialog.
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.imageviewSearchFilterClose.setOnClickListener {
      // Closing goes through the fragment manager's back stack rather than dismiss().
      requireFragmentManager().popBackStack()
    }
    // In each chain, skipInitialValue drops the state that checkedChanges emits on subscribing, so
    // only later changes count. withLatestFrom pairs a change with the most recent filter and
    // drops any change made before searchFilter has emitted. withCriterion then receives the
    // criterion and the new checked state. Each chain passes its own number to
    // FilterChangeHandler: 1 to 14 here and 0 in onResume, with no two alike.
    viewSubscriptions.addAll(
        binding.checkboxSearchFilterWeatherstation.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.WEATHERSTATION, checked) }
            .subscribe(FilterChangeHandler(this, 11)),
        binding.checkboxSearchFilterAirport.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.AIRPORT, checked) }
            .subscribe(FilterChangeHandler(this, 12)),
        binding.checkboxSearchFilterHarbour.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.HARBOUR, checked) }
            .subscribe(FilterChangeHandler(this, 13)),
        binding.checkboxSearchFilterMarina.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.MARINA, checked) }
            .subscribe(FilterChangeHandler(this, 14)),
        binding.checkboxSearchFilterWindfarm.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.WINDFARM, checked) }
            .subscribe(FilterChangeHandler(this, 1)),
        binding.checkboxSearchFilterSailing.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.SAILING, checked) }
            .subscribe(FilterChangeHandler(this, 2)),
        binding.checkboxSearchFilterBoating.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.BOATING, checked) }
            .subscribe(FilterChangeHandler(this, 3)),
        binding.checkboxSearchFilterWindsurfing.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.WINDSURFING, checked) }
            .subscribe(FilterChangeHandler(this, 4)),
        binding.checkboxSearchFilterKitesurfing.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.KITESURFING, checked) }
            .subscribe(FilterChangeHandler(this, 5)),
        binding.checkboxSearchFilterSurfing.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.SURFING, checked) }
            .subscribe(FilterChangeHandler(this, 6)),
        binding.checkboxSearchFilterParagliding.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.PARAGLIDING, checked) }
            .subscribe(FilterChangeHandler(this, 7)),
        binding.checkboxSearchFilterFishing.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.FISHING, checked) }
            .subscribe(FilterChangeHandler(this, 8)),
        binding.checkboxSearchFilterWaveForecast.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.WAVE_FORECAST, checked) }
            .subscribe(FilterChangeHandler(this, 9)),
        binding.checkboxSearchFilterTideForecast.checkedChanges().skipInitialValue()
            .withLatestFrom(searchViewModel.searchFilter) { checked, filter -> filter.withCriterion(SearchFilterOption.TIDE_FORECAST, checked) }
            .subscribe(FilterChangeHandler(this, 10))
    )
  }

  companion object {
    const val INITIAL_STYLE = 0
  }
}
