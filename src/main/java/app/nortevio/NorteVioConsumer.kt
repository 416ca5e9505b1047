/*
 * Turns the map screen's Rx stream values into view changes. Each of the three Consumer classes is
 * built with a fragment and a kind number, and accept switches on that number, casting the untyped
 * value to what that stream carries. A wrong type throws ClassCastException, and an unknown kind
 * does nothing. Several branches read the MapState in the fragment's store, so the loaded model
 * metadata (timeline) decides the legend interval, the info dialog and the fallback to the global
 * model.
 */
package app.nortevio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.map.controller.LayerRequest
import com.galtevia.R
import com.galtevia.data.ForecastModel
import com.galtevia.data.Position
import com.galtevia.forecast.map.FragmentNorteVio
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.forecast.map.data.PickerState
import com.galtevia.forecast.map.data.PickerType
import io.reactivex.rxjava3.functions.Consumer
import mapmenu.MapMenuDialogFragment
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * The map screen's answers to its streams: the banner's room (0), the overlay chosen (1), the
 * legend (2), a camera move (3), the search sheet (4), the full-screen button (5), the info
 * button (6), the picker button (7).
 */
class NorteVioConsumer(private val fragment: FragmentNorteVio, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Converts 50 dp to pixels with the screen density, so at density 2.0 the bottom
                // padding is 100 px; false sets it back to 0.
                val bannerHeight = if (value as Boolean) (50 * fragment.resources.displayMetrics.density).toInt() else 0
                fragment.mapFragment?.setPadding(0, 0, 0, bannerHeight)
            }
            1 -> {
                // The destructuring casts to a Pair of unknown types, and the bare casts below
                // smart-cast its parts, throwing if the stream carries other types.
                val (parameter, model) = value as Pair<*, *>
                parameter as OverlayParameterType
                model as ForecastModel
                fragment.views?.legendHint?.apply {
                    text = context.getString(R.string.map_legend_hint, parameterLabel(context, parameter), model.name)
                    alpha = 1f
                    visibility = View.VISIBLE
                }
                // the legend of the parameter; rain is summed over the model's interval
                val interval = fragment.store.mapState.selectedModelData()?.interval ?: 3
                fragment.views?.mapLegend?.setDataType(parameter, interval)
            }
            2 -> fragment.views?.mapLegend?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            // Fades only when the value equals the Int 1; any other value, or a value of another
            // type, leaves the legend as it is.
            3 -> if (value == 1) fragment.fadeOutLegend()
            4 -> fragment.updateBackCallback()
            // Flips the current full-screen flag and asks for the animated change.
            5 -> fragment.viewState.set(FullScreenState(!fragment.viewState.value.fullScreen, true))
            6 -> showModelInfo()
            7 -> {
                // With no map fragment or camera yet, the button does nothing.
                val camera = fragment.mapFragment?.currentCameraPosition() ?: return
                fragment.groundOverlayClicked(camera.target)
            }
        }
    }

    /** The model run the layer comes from. */
    private fun showModelInfo() {
        // No dialog while the timeline lacks the selected model.
        val model = fragment.store.mapState.selectedModelData() ?: return
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(model.forecastModel.name)
            .setMessage(fragment.getString(R.string.map_model_info, format.format(Date(model.timeBaseUTC)),
                model.startHorizonOffset, model.endHorizonOffset, model.interval))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * The when covers every parameter type, so a new type will not compile until it gets a
         * label.
         */
        fun parameterLabel(context: Context, parameter: OverlayParameterType): String = context.getString(when (parameter) {
            OverlayParameterType.WIND -> R.string.map_parameter_wind
            OverlayParameterType.GUSTS -> R.string.map_parameter_gusts
            OverlayParameterType.RAIN -> R.string.map_parameter_rain
            OverlayParameterType.TEMPERATURE -> R.string.map_parameter_temperature
            OverlayParameterType.NONE -> R.string.map_parameter_none
        })
    }
}

/**
 * More answers of the map screen: full screen applied (0), the map type (1), a message about the
 * overlay (2), a model for the place in view (3), the location button (4), the share button (5).
 */
class MapViewConsumer(private val fragment: FragmentNorteVio, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val state = value as FullScreenState
                FragmentNorteVio.setFullScreen(fragment, state.fullScreen, state.animated)
            }
            // Google Maps map type 4 is hybrid and 1 is normal.
            1 -> fragment.mapFragment?.map?.mapType = if (value as Boolean) 4 else 1
            2 -> fragment.views?.errorMessage?.apply {
                val parameter = value as String
                // An empty string hides the message; any other is formatted into the no-data text.
                text = if (parameter.isEmpty()) "" else context.getString(R.string.map_no_data, parameter)
                visibility = if (parameter.isEmpty()) View.GONE else View.VISIBLE
            }
            3 -> {
                // the regional model only where it has data: elsewhere the global one
                val (position, model) = value as Pair<*, *>
                position as Position
                model as ForecastModel
                val mapState = fragment.store.mapState
                // Without metadata for the model, the choice stays as it is.
                val data = mapState.timeline.value.firstOrNull { it.forecastModel == model } ?: return
                // GFS is kept everywhere; another model is replaced by GFS when none of its
                // bounding boxes contains the position.
                if (model != ForecastModel.GFS && data.boundingBoxes.none { it.containsPoint(position) }) {
                    mapState.setForecastModel(ForecastModel.GFS)
                }
            }
            4 -> showMyLocation()
            5 -> share()
        }
    }

    private fun showMyLocation() {
        // A null answer counts as false, so the permissions are requested (request code 1) and the
        // camera stays put.
        if (fragment.shouldTrackUserLocation() != true) {
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
            return
        }
        val manager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Takes the newest last known fix over all enabled providers; with no fix at all it
            // returns without moving.
            val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } ?: return
            fragment.moveCamera(Position(location.latitude, location.longitude), 10f, true)
        } catch (e: SecurityException) {
            // permission taken back meanwhile
        }
    }

    /** Shares the map link of the place in view with the overlay shown. */
    private fun share() {
        val camera = fragment.mapFragment?.currentCameraPosition() ?: return
        val mapState = fragment.store.mapState
        // Locale.US keeps a dot as the decimal separator on any device; %.4f rounds, so latitude
        // 47.123456 becomes 47.1235, and the zoom is cut to an integer.
        val link = String.format(Locale.US, "https://www.forecast.example/maps/#%d/%.4f/%.4f/%s",
            camera.zoom.toInt(), camera.target.latitude, camera.target.longitude,
            mapState.overlayParameter.value.analyticsName)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}

/**
 * Further answers: the map on screen (0), the marker layer placed (1), the Plus overlay (2), the
 * forecast layer (3), the options button (4), the legend hint (5).
 */
class MapSubscriber(private val fragment: FragmentNorteVio, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // False does nothing here.
            0 -> if (value as Boolean) fragment.mapFragment?.loadMarkers()
            1 -> {} // the marker layer placed: nothing further to show
            2 -> {
                val state = value as ProState
                // Nothing happens while the fragment has no views.
                val upsell = fragment.views?.upsellButton ?: return
                // Shown only for an overlay that is wanted and on screen but not allowed; the
                // listener below is set again on each emission.
                upsell.visibility = if (state.wanted && state.visible && !state.allowed) View.VISIBLE else View.GONE
                // the isobars come with Plus: the button opens its purchase
                upsell.setOnClickListener {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_global_map_to_fragmentPremium)
                }
            }
            3 -> {
                // Only the first request is drawn; an empty list passes null to showLayer.
                @Suppress("UNCHECKED_CAST")
                fragment.mapFragment?.showLayer((value as List<LayerRequest>).firstOrNull())
            }
            4 -> {
                val dialog = MapMenuDialogFragment()
                // The dialog gets the store's own MapState, so what it sets changes the same state
                // the map reads.
                dialog.mapState = fragment.store.mapState
                dialog.show(fragment.childFragmentManager, "MapMenuDialogFragment")
            }
            5 -> fragment.fadeOutLegend()
        }
    }
}
