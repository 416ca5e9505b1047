package app.nortevio

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.galtevia.R
import com.galtevia.map.horizoncontrol.HorizonControl
import com.galtevia.spot.map.MapLegendView

/** The wind map screen's views (fragment_forecast_map). */
class NorteVioViews(val root: View) {
    val mapOptionsButton: ImageButton = root.findViewById(R.id.button_map_menu)
    val pickerButton: ImageButton = root.findViewById(R.id.button_map_picker)
    val fullScreenButton: ImageButton = root.findViewById(R.id.button_map_fullscreen)
    val shareButton: ImageButton = root.findViewById(R.id.button_map_share)
    val infoButton: ImageButton = root.findViewById(R.id.button_map_info)
    val myLocationButton: ImageButton = root.findViewById(R.id.button_map_location)
    val legendHint: TextView = root.findViewById(R.id.textview_map_legend_hint)
    val mapLegend: MapLegendView = root.findViewById(R.id.maplegendview)
    val parameterScroll: View = root.findViewById(R.id.map_menu_shortcut_buttons_layout)
    val windButton: TextView = root.findViewById(R.id.map_parameter_wind)
    val gustsButton: TextView = root.findViewById(R.id.map_parameter_gusts)
    val rainButton: TextView = root.findViewById(R.id.map_parameter_rain)
    val temperatureButton: TextView = root.findViewById(R.id.map_parameter_temperature)
    val pressureButton: TextView = root.findViewById(R.id.map_parameter_pressure)
    val upsellButton: View = root.findViewById(R.id.button_forecast_map_upsell)
    val errorMessage: TextView = root.findViewById(R.id.layout_errormessage)
    internal val horizonControl: HorizonControl = root.findViewById(R.id.map_horizon_control)

    /** Brings back the controls that full screen slid away. */
    fun restoreControls(animated: Boolean, activity: Activity) {
        mapOptionsButton.visibility = View.VISIBLE
        myLocationButton.visibility = View.VISIBLE
        parameterScroll.visibility = View.VISIBLE
    }
}

/** Full screen (controls and bottom bar away) and whether the change is animated. */
data class FullScreenState(val fullScreen: Boolean, val animated: Boolean)

/**
 * Ends of the control slides of full screen: the options (0), location (1) and parameter (2)
 * controls are gone once slid away; the same (3, 4, 5) are shown as they slide back.
 */
class AnimationVisibilityListener(private val views: NorteVioViews, private val kind: Int) {
    private fun view(): View = when (kind % 3) {
        0 -> views.mapOptionsButton
        1 -> views.myLocationButton
        else -> views.parameterScroll
    }

    fun onStart() {
        if (kind >= 3) view().visibility = View.VISIBLE
    }

    fun onEnd() {
        if (kind < 3) view().visibility = View.GONE
    }
}

/** The status bar in [color] while the map shows; null gives it the theme's colour back. */
fun com.galtevia.main.ActivityMain.setStatusBarColor(color: Int?) {
    if (color != null) {
        window.statusBarColor = color
    } else {
        val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
        window.statusBarColor = attrs.getColor(0, 0)
        attrs.recycle()
    }
}
