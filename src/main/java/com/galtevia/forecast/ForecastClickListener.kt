package com.galtevia.forecast

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.galtevia.R
import com.galtevia.forecast.map.MapSelection
import timber.log.Timber
import unnamed.ForecastInfoDialog
import unnamed.ForecastSpotFragment

/**
 * Clicks on the forecast list told apart by kind: 1 the map side of the list/map toggle (the
 * spot's local map page of its forecast page, or the map when the list has no such page), 2 the
 * empty state's retry (the forecast is loaded again).
 */
class ForecastClickListener(private val fragment: FragmentSpotForecastList, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // 0 the info button: the sheet with the forecast's model, update time and tide station
            0 -> ForecastInfoDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("forecast-dialog-fragment/spot", fragment.spot)
                    putSerializable("forecast-dialog-fragment/modelType", fragment.forecastModel)
                    putSerializable("forecast-dialog-fragment/api-time-data", fragment.forecastData?.apiTimeData)
                }
            }.show(fragment.childFragmentManager, "ForecastInfoDialog")
            1 -> (fragment.parentFragment as? ForecastSpotFragment)?.showMapPage() ?: showOnMap(fragment, null)
            2 -> fragment.loadForecast()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }

    companion object {
        /** Opens the map on the list's spot and model, at [horizon] when given. */
        @JvmStatic
        fun showOnMap(fragment: FragmentSpotForecastList, horizon: Long?) {
            val activity = fragment.activity ?: return
            val selection = MapSelection(fragment.spot, null, fragment.forecastModel, null, null, null, horizon, 8, false)
            val arguments = Bundle()
            arguments.putSerializable("mapSelection", selection)
            try {
                Navigation.findNavController(activity, R.id.main_nav_host_fragment)
                    .navigate(R.id.action_global_menuitem_map, arguments)
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }
}
