package com.galtevia.forecast

/**
 * A tap on an hour of the forecast list: while the list/map toggle is offered ([showMapLink]),
 * it opens the map at that hour.
 */
class ForecastRowListener(private val fragment: FragmentSpotForecastList, private val showMapLink: Boolean) {
    fun onRowClick(item: ForecastListAdapter.ForecastListItem) {
        if (showMapLink) {
            ForecastClickListener.showOnMap(fragment, item.weatherData.dateUTC)
        }
    }
}
