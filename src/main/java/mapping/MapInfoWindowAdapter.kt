package mapping

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * The info window of a spot marker: the marker's title in a plain text view.
 */
class MapInfoWindowAdapter(private val activity: Activity) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View {
        val text = TextView(activity)
        text.text = marker.title
        text.setPadding(16, 8, 16, 8)
        text.setBackgroundColor(0xFFFFFFFF.toInt())
        return text
    }
}
