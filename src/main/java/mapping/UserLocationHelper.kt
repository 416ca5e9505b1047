package mapping

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/**
 * Marks the device's location on a map with a circle of its accuracy; a newer location moves the
 * circle.
 */
class UserLocationHelper {
    private var circle: Circle? = null

    fun showUserLocation(location: Location, googleMap: GoogleMap) {
        circle?.remove()
        circle = googleMap.addCircle(
            CircleOptions()
                .center(LatLng(location.latitude, location.longitude))
                .radius(maxOf(location.accuracy.toDouble(), 20.0))
                .strokeColor(0xFF1565C0.toInt())
                .fillColor(0x401565C0)
        )
    }
}
