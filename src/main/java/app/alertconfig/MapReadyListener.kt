/*
 * Once the Google map is ready, reads the spot's position from the fragment's alert config, adds a
 * marker there and moves the camera onto it.
 */
package app.alertconfig

import com.galtevia.windalertconfig.FragmentWindalertConfig
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** The editor's small map: centred on the alert's spot, with a marker on it. */
class MapReadyListener(private val fragment: FragmentWindalertConfig) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // With no spot or no position, the map gets no marker and keeps its default camera.
        val position = fragment.alertConfig.spot?.position ?: return
        val latLng = LatLng(position.latitude, position.longitude)
        map.addMarker(MarkerOptions().position(latLng))
        // Zoom 9 frames a region around the spot. moveCamera jumps there without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9f))
    }
}
