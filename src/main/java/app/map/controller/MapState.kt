package app.map.controller

import com.galtevia.data.ForecastModel
import com.galtevia.data.NorteVioModelData
import com.galtevia.data.Position
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.forecast.map.data.PickerState
import com.galtevia.forecast.map.data.ReportMarkerType
import searchfilter.FilterCriterion
import searchstate.SheetState
import uistate.ViewStateHolder

/**
 * The wind map's settings and selection: overlay parameter, marker layer, forecast model and
 * time, the picker, and the model runs (timeline) the server offers. Open: the spot map's overlay
 * view model (unnamed.MapOverlayViewModel) is one, so the map view draws from it.
 */
open class MapState {
    val overlayParameter = ViewStateHolder(OverlayParameterType.WIND)
    val markerOverlay = ViewStateHolder(MarkerOverlay.NONE)
    val reportMarkerType = ViewStateHolder(ReportMarkerType.WIND)
    val selectedModel = ViewStateHolder(ForecastModel.GFS)
    val picker = ViewStateHolder(PickerState.disabled)

    /** The chosen forecast time (UTC millis); 0 until one is chosen. */
    val selectedHorizon = ViewStateHolder(0L)

    /** The model runs of the server's model metadata; empty until loaded. */
    val timeline = ViewStateHolder(emptyList<NorteVioModelData>())

    /** The time the forecast is shown for when no horizon is chosen: now, as the screen opens. */
    val forecastTime = ViewStateHolder(System.currentTimeMillis())
    val focusedPosition = ViewStateHolder(Position(0.0, 0.0))

    /** Satellite (hybrid) map instead of the plain one. */
    val displayOptions = ViewStateHolder(false)

    /** The colour legend shown. */
    val legendState = ViewStateHolder(true)

    /** A message for the user about the overlay (no data, load error); empty for none. */
    val alertState = ViewStateHolder("")

    /** The isobars (Plus) drawn over the overlay. */
    val proOverlay = ViewStateHolder(false)

    /** The overlay's value labels shown on its tiles. */
    @JvmField val labelsVisible = ViewStateHolder(true)

    fun setForecastModel(model: ForecastModel) {
        selectedModel.set(model)
    }

    fun setHorizon(horizon: Long) {
        selectedHorizon.set(horizon)
    }

    /** The metadata of the selected model, once loaded. */
    fun selectedModelData(): NorteVioModelData? =
        timeline.value.firstOrNull { it.forecastModel == selectedModel.value }
}

/** The map search: its sheet and the filters of the spots it finds. */
class SearchState {
    val sheetState = ViewStateHolder(SheetState.CLOSED)
    val filters = ViewStateHolder(emptySet<FilterCriterion>())
    val categories = ViewStateHolder(emptySet<String>())
}

/** The map screen's state, one for the app, so the map shows the same after it comes back. */
class MapStore {
    val mapState = MapState()
    val searchState = SearchState()
}
