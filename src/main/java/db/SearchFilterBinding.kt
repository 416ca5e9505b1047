/*
 * Wraps the inflated search_filter layout and looks up its close icon and checkboxes once, at
 * construction, so callers read fields instead of calling findViewById. inflate is the usual entry
 * point, but a binding can also be built from a root view that is already inflated.
 */
package db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.galtevia.R

/**
 * The views of the search filter dialog (layout search_filter), looked up once.
 */
class SearchFilterBinding(val root: View) {
    /**
     * Each lookup uses !!, so a layout that lacks one of these ids makes construction throw
     * NullPointerException rather than hand out a null view.
     */
    val imageviewSearchFilterClose: ImageView = root.findViewById<ImageView>(R.id.imageview_search_filter_close)!!
    val checkboxSearchFilterWeatherstation: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_weatherstation)!!
    val checkboxSearchFilterAirport: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_airport)!!
    val checkboxSearchFilterHarbour: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_harbour)!!
    val checkboxSearchFilterMarina: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_marina)!!
    val checkboxSearchFilterWindfarm: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_windfarm)!!
    val checkboxSearchFilterSailing: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_sailing)!!
    val checkboxSearchFilterBoating: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_boating)!!
    val checkboxSearchFilterWindsurfing: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_windsurfing)!!
    val checkboxSearchFilterKitesurfing: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_kitesurfing)!!
    val checkboxSearchFilterSurfing: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_surfing)!!
    val checkboxSearchFilterParagliding: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_paragliding)!!
    val checkboxSearchFilterFishing: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_fishing)!!
    val checkboxSearchFilterWaveForecast: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_wave_forecast)!!
    val checkboxSearchFilterTideForecast: CheckBox = root.findViewById<CheckBox>(R.id.checkbox_search_filter_tide_forecast)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SearchFilterBinding {
            // With attachToParent true, LayoutInflater.inflate returns the container, not the
            // layout's own root. The lookups then search the container's whole tree, and root is
            // the container.
            return SearchFilterBinding(inflater.inflate(R.layout.search_filter, container, attachToParent))
        }
    }
}
