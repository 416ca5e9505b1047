package maps

import com.galtevia.data.MapMarker
import com.google.android.gms.maps.model.LatLng

/** What a map screen hears from its map view. */
interface MapEventListener {
    fun onMapReady()
    fun onMapLoaded()
    fun onCameraIdle()
    fun onSpotMarkerPickedFrom(marker: MapMarker)
    fun onMarkerDeselected(marker: MapMarker)

    /** A tap on the map where no marker is. */
    fun groundOverlayClicked(position: LatLng)
}
