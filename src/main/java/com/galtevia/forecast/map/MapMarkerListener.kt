package com.galtevia.forecast.map

import com.galtevia.data.Spot
import com.galtevia.search.FragmentSearch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Clicks on the search map's spot markers: a marker click opens the spot's callout, a click on its
 * info window opens the spot's forecast. Markers without a spot are left to the map.
 */
class MapMarkerListener(private val fragment: FragmentSearch) :
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val spot = marker.tag as? Spot ?: return false
        fragment.showSpotCallout(spot)
        return false
    }

    override fun onInfoWindowClick(marker: Marker) {
        val spot = marker.tag as? Spot ?: return
        fragment.navigateToSpotForecast(spot)
    }
}
