package com.galtevia.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.studioeleven.galtevia.R
import com.galtevia.app.GalteviaActivity
import com.galtevia.service.AnalyticsService
import db.SearchFilterBinding
import zc.FilterChangeHandler
import zc.SearchFilterOption
import zc.SearchViewModel

class FragmentSearchFilter : DialogFragment() {

  var _binding: SearchFilterBinding? = null

  /**
   * This throws if read before onCreateView has assigned _binding.
   */
  private val binding: SearchFilterBinding
    get() = _binding!!

  lateinit var analyticsService: AnalyticsService

  val startSubscriptions = sd.a_2()

  val viewSubscriptions = sd.a_2()

  lateinit var searchViewModel: SearchViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity as GalteviaActivity).injector.component?.let { activityComponent ->
      analyticsService = activityComponent.analyticsServiceProvider.get()
      activityComponent.userPreferencesProvider.get()
    }

    // INITIAL_STYLE is 0, which is DialogFragment.STYLE_NORMAL. The theme supplies the full-screen
    // look.
    setStyle(INITIAL_STYLE, R.style.FullScreenDialogTheme)
    // This is scoped to the activity, so the filter outlives the dialog and is shared with the
    // activity's other fragments.
    searchViewModel =
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager attaches the returned root.
    val binding = SearchFilterBinding.inflate(inflater, container, false)
    this._binding = binding
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewSubscriptions.f()
  }

  override fun onPause() {
    // Current value of the subject, unless it has already terminated
    val value = searchViewModel.searchFilter.a.get()
    // A terminated or failed subject yields null here, so nothing is logged.
    val filter = (if (value === fe.g_2.COMPLETE || value is fe.f_2) null else value) as SearchFilter?
    if (filter != null) {
      // One event is logged per active option on every pause, so an option left on is counted
      // again each time the dialog pauses. A blank eventName falls back to option.toString().
      for (option in filter.activeOptions()) {
        val name = if (option.eventName.isBlank()) option.toString() else option.eventName
        analyticsService.logEvent("search_filter_" + name)
      }
    }
    super.onPause()
    startSubscriptions.f()
  }

  override fun onResume() {
    super.onResume()
    val searchFilter = searchViewModel.searchFilter
    val filterObserver = zd.b_2(FilterChangeHandler(this, 0), wd.f_2.e, wd.f_2.c)
    // Failures other than NullPointerException are rethrown wrapped in one
    try {
      searchFilter.v(be.t_2(filterObserver, 0L))
    } catch (e: NullPointerException) {
      throw e
    } catch (e: Throwable) {
      j8.a_2.u(e)
      val failure = NullPointerException("subscribeActual failed")
      failure.initCause(e)
      throw failure
    }
    // This is reached only after subscribing succeeded, since every failure above throws.
    startSubscriptions.d(filterObserver)
  }

  override fun onStart() {
    // Set fixed width and height to make dialog full screen
    super.onStart()
    // When the fragment is not shown as a dialog, dialog is null and no size is set.
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Closing assumes the dialog was shown with a back-stack entry of its own.
    binding.imageviewSearchFilterClose.setOnClickListener {
      requireFragmentManager().popBackStack()
    }
    // Each checkbox is paired with a SearchFilterOption and a FilterChangeHandler index. The
    // indices do not follow option order: WINDFARM is 1, TIDE_FORECAST is 10 and WEATHERSTATION is
    // 11. Index 0 is used by the onResume observer, so a new option needs its own unused index.
    viewSubscriptions.e(
        c4.d_2.e(binding.checkboxSearchFilterWeatherstation)
            .A(searchViewModel.searchFilter, SearchFilterOption.WEATHERSTATION)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 11), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterAirport)
            .A(searchViewModel.searchFilter, SearchFilterOption.AIRPORT)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 12), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterHarbour)
            .A(searchViewModel.searchFilter, SearchFilterOption.HARBOUR)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 13), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterMarina)
            .A(searchViewModel.searchFilter, SearchFilterOption.MARINA)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 14), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterWindfarm)
            .A(searchViewModel.searchFilter, SearchFilterOption.WINDFARM)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 1), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterSailing)
            .A(searchViewModel.searchFilter, SearchFilterOption.SAILING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 2), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterBoating)
            .A(searchViewModel.searchFilter, SearchFilterOption.BOATING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 3), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterWindsurfing)
            .A(searchViewModel.searchFilter, SearchFilterOption.WINDSURFING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 4), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterKitesurfing)
            .A(searchViewModel.searchFilter, SearchFilterOption.KITESURFING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 5), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterSurfing)
            .A(searchViewModel.searchFilter, SearchFilterOption.SURFING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 6), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterParagliding)
            .A(searchViewModel.searchFilter, SearchFilterOption.PARAGLIDING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 7), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterFishing)
            .A(searchViewModel.searchFilter, SearchFilterOption.FISHING)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 8), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterWaveForecast)
            .A(searchViewModel.searchFilter, SearchFilterOption.WAVE_FORECAST)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 9), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            },
        c4.d_2.e(binding.checkboxSearchFilterTideForecast)
            .A(searchViewModel.searchFilter, SearchFilterOption.TIDE_FORECAST)
            .let { changes ->
              yd.f_2(FilterChangeHandler(this, 10), wd.f_2.e, wd.f_2.c).also { changes.v(it) }
            }
    )
  }

  companion object {
    const val INITIAL_STYLE = 0
  }
}
