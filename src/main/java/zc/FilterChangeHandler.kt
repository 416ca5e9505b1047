/*
 * Consumes search filters for the filter dialog. Kind 0 mirrors a filter onto the dialog's check
 * boxes. Any other kind pushes the filter with onNext into the search view model's searchFilter.
 */
package zc

import com.galtevia.search.FragmentSearchFilter
import com.galtevia.search.SearchFilter
import io.reactivex.rxjava3.functions.Consumer
import searchfilter.FilterCriterion

/**
 * Handles the search filter in the filter dialog. Kind 0 sets each check box from the given filter;
 * every other kind (one per check box) publishes the changed filter to the shared view model.
 */
class FilterChangeHandler(private val fragment: FragmentSearchFilter, private val kind: Int) : Consumer<SearchFilter> {

    override fun accept(filter: SearchFilter) {
        // Nonzero kinds return here before the binding is read, so forwarding a filter does not
        // need the dialog's views.
        if (kind != 0) {
            fragment.searchViewModel.searchFilter.onNext(filter)
            return
        }
        // When the fragment has no binding, the filter is dropped rather than written to views
        // that are not there.
        val binding = fragment._binding ?: return
        val criteria = filter.searchFilterCriteria
        // Each box is set from membership alone, so a criterion missing from the filter clears its
        // box; an empty criteria set unchecks all fourteen boxes.
        binding.checkboxSearchFilterWeatherstation.isChecked = FilterCriterion.WEATHERSTATION in criteria
        binding.checkboxSearchFilterAirport.isChecked = FilterCriterion.AIRPORT in criteria
        binding.checkboxSearchFilterHarbour.isChecked = FilterCriterion.HARBOUR in criteria
        binding.checkboxSearchFilterMarina.isChecked = FilterCriterion.MARINA in criteria
        binding.checkboxSearchFilterWindfarm.isChecked = FilterCriterion.WINDFARM in criteria
        binding.checkboxSearchFilterSailing.isChecked = FilterCriterion.SAILING in criteria
        binding.checkboxSearchFilterBoating.isChecked = FilterCriterion.BOATING in criteria
        binding.checkboxSearchFilterWindsurfing.isChecked = FilterCriterion.WINDSURFING in criteria
        binding.checkboxSearchFilterKitesurfing.isChecked = FilterCriterion.KITESURFING in criteria
        binding.checkboxSearchFilterSurfing.isChecked = FilterCriterion.SURFING in criteria
        binding.checkboxSearchFilterParagliding.isChecked = FilterCriterion.PARAGLIDING in criteria
        binding.checkboxSearchFilterFishing.isChecked = FilterCriterion.FISHING in criteria
        binding.checkboxSearchFilterWaveForecast.isChecked = FilterCriterion.WAVE_FORECAST in criteria
        binding.checkboxSearchFilterTideForecast.isChecked = FilterCriterion.TIDE_FORECAST in criteria
    }
}
