/*
 * Keeps the search map's spot markers in step with two inputs, the spot list and the selected
 * spot, and each change removes every marker and rebuilds them all. Nothing is drawn while
 * googleMap is null, and assigning it later draws nothing until the next showSpots or
 * setSelectedSpot call.
 */
package search.callbacks

import android.content.Context
import com.galtevia.data.Spot
import com.galtevia.forecast.map.MarkerIconCache
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The spot markers of the search map: one marker per spot with a position, the selected spot's
 * marker drawn in another colour. Each marker carries its spot as tag.
 */
class SearchMarkerHelper(private val spotService: Any?, private val context: Context) {
    var googleMap: GoogleMap? = null

    var selectedSpot: Spot? = null
        private set

    private var spots: List<Spot> = emptyList()
    private val markers = ArrayList<Marker>()

    fun showSpots(spots: List<Spot>) {
        this.spots = spots
        redraw()
    }

    fun setSelectedSpot(spot: Spot?) {
        selectedSpot = spot
        redraw()
    }

    private fun redraw() {
        val map = googleMap ?: return
        markers.forEach { it.remove() }
        markers.clear()
        // A selected spot missing from the list is appended so it stays visible. For example, 3
        // listed spots plus an outside selection give 4 markers if all have positions.
        val shown = if (selectedSpot != null && selectedSpot !in spots) spots + selectedSpot!! else spots
        for (spot in shown) {
            val position = spot.position ?: continue
            val hue = if (spot == selectedSpot) BitmapDescriptorFactory.HUE_ORANGE else BitmapDescriptorFactory.HUE_AZURE
            // Icons are shared through MarkerIconCache under a key built from the hue; a null
            // result from addMarker skips that spot.
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(position.latitude, position.longitude))
                    .title(spot.name)
                    .icon(MarkerIconCache.icons.getOrPut("search_$hue") { BitmapDescriptorFactory.defaultMarker(hue) })
            ) ?: continue
            marker.tag = spot
            markers.add(marker)
        }
    }
}
