package app.nortevio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.galtevia.R
import com.galtevia.data.MapMarker
import com.google.android.gms.maps.model.LatLng
import com.galtevia.service.SpotService
import unnamed.AnalyticsTracker
import units.UnitFormatterHolder
import java.util.Locale

/**
 * The map's popup of the picked place (map_picker_content): a spot's name with the button that
 * opens the spot's forecast, or the coordinates of a place picked on the map.
 */
class SpotPopup(
    private val activity: AppCompatActivity,
    private val context: Context,
    private val infobox: View,
    private val spotService: SpotService,
    private val analyticsTracker: AnalyticsTracker,
    private val pickerTarget: View,
    private val showForecastButton: Boolean,
    private val showReportButton: Boolean,
) {
    var unitFormatterHolder: UnitFormatterHolder? = null

    /** Told when the popup opens or closes. */
    var visibilityCallback: Runnable? = null

    private val nameView: TextView = infobox.findViewById(R.id.map_picker_spot_name)
    private val windView: TextView = infobox.findViewById(R.id.textview_picker_wind_speed)
    private val forecastButton: View = infobox.findViewById(R.id.button_map_picker_forecast)
    private var marker: MapMarker? = null

    init {
        forecastButton.setOnClickListener { openForecast() }
        infobox.findViewById<View>(R.id.imageview_picker_close).setOnClickListener { hide() }
    }

    fun isShowing(): Boolean = infobox.visibility == View.VISIBLE

    fun showMarker(marker: MapMarker) {
        this.marker = marker
        nameView.text = marker.name
        // a report spot shows its latest wind
        val wind = marker.weatherData?.windSpeed
        val formatter = unitFormatterHolder?.formatter
        if (wind != null && !wind.isNaN() && formatter != null) {
            windView.text = formatter.formatSpeed(wind, false)
            windView.visibility = View.VISIBLE
        } else {
            windView.visibility = View.GONE
        }
        forecastButton.visibility = if (showForecastButton) View.VISIBLE else View.GONE
        pickerTarget.visibility = View.GONE
        show()
    }

    /** A place picked on the map, under the picker's cross. */
    fun showPosition(position: LatLng) {
        marker = null
        nameView.text = String.format(Locale.US, "%.3f, %.3f", position.latitude, position.longitude)
        forecastButton.visibility = View.GONE
        windView.visibility = View.GONE
        pickerTarget.visibility = View.VISIBLE
        show()
    }

    /** The forecast layer's value at the picked place, as [showPosition] placed it. */
    fun showValue(text: String) {
        windView.text = text
        windView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    fun hide() {
        marker = null
        pickerTarget.visibility = View.GONE
        if (infobox.visibility != View.GONE) {
            infobox.visibility = View.GONE
            visibilityCallback?.run()
        }
    }

    private fun show() {
        if (infobox.visibility != View.VISIBLE) {
            infobox.visibility = View.VISIBLE
            visibilityCallback?.run()
        }
    }

    /** Keeps the popup above the bottom bar, or at the bottom in full screen. */
    fun updateLayout(activity: AppCompatActivity) {
        infobox.requestLayout()
    }

    /** The spot's forecast page. */
    private fun openForecast() {
        val spot = marker ?: return
        analyticsTracker.logEvent("map_open_spot")
        val args = Bundle()
        args.putString("spotId", spot.id)
        args.putString("keyword", spot.keyword)
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.action_global_fragmentSpot, args)
    }
}
