package app.nortevio

import com.galtevia.data.ForecastModel
import com.galtevia.data.NorteVioModelData
import com.galtevia.data.Position
import com.galtevia.forecast.map.data.OverlayParameterType
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Predicate

/** The forecast layer wanted: the model runs, parameter, chosen time, map readiness and the time shown. */
data class LayerQuery(
    val timeline: List<NorteVioModelData>,
    val parameter: OverlayParameterType,
    val horizon: Long,
    val mapReady: Boolean,
    val forecastTime: Long,
)

/** Whether the Plus overlay may be drawn: wanted, on screen, and the user may have it. */
data class ProState(val parameter: OverlayParameterType, val wanted: Boolean, val visible: Boolean, val allowed: Boolean)

/** The map screen's combined streams. */
object NorteVioCombiners {
    @JvmField
    val COMBINE_TARGET_MODEL = BiFunction<Position, ForecastModel, Pair<Position, ForecastModel>> { p, m -> p to m }

    @JvmField
    val COMBINE_LAYERS = Function5<List<NorteVioModelData>, OverlayParameterType, Long, Boolean, Long, LayerQuery> { t, p, h, r, f ->
        LayerQuery(t, p, h, r, f)
    }

    /** Without a chosen time the layer shows the forecast of now. */
    @JvmField
    val MAP_LAYERS = Function<LayerQuery, LayerQuery> { if (it.horizon > 0) it else it.copy(horizon = it.forecastTime) }

    /** Only a ready map with model runs draws a layer. */
    @JvmField
    val FILTER_LAYERS = Predicate<LayerQuery> { it.mapReady && it.timeline.isNotEmpty() }

    @JvmField
    val COMBINE_PARAMETER_MODEL = BiFunction<OverlayParameterType, ForecastModel, Pair<OverlayParameterType, ForecastModel>> { p, m -> p to m }

    @JvmField
    val COMBINE_SHEET_OPTIONS = BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { visible, hybrid -> visible to hybrid }

    /** The map type follows the options only while the map is on screen. */
    @JvmField
    val MAP_SHEET_OPTIONS = Function<Pair<Boolean, Boolean>, Boolean> { it.first && it.second }

    @JvmField
    val COMBINE_LEGEND = BiFunction<Boolean, LatLngBounds, Boolean> { shown, _ -> shown }

    @JvmField
    val COMBINE_PRO_STATE = Function5<OverlayParameterType, Boolean, Boolean, Boolean, Boolean, ProState> { p, wanted, visible, pro, plus ->
        ProState(p, wanted, visible, pro || plus)
    }

    @JvmField
    val MAP_SHEET_VISIBLE = Function<Boolean, Boolean> { it }

    @JvmField
    val COMBINE_SHEET_BANNER = BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { visible, banner -> visible to banner }

    /** The banner takes room only while the map is on screen. */
    @JvmField
    val MAP_SHEET_BANNER = Function<Pair<Boolean, Boolean>, Boolean> { it.first && it.second }

    @JvmField
    val COMBINE_SHEET_FULLSCREEN = BiFunction<Boolean, FullScreenState, Pair<Boolean, FullScreenState>> { visible, state -> visible to state }

    /** Off screen the map leaves full screen (the bottom bar comes back). */
    @JvmField
    val MAP_SHEET_FULLSCREEN = Function<Pair<Boolean, FullScreenState>, FullScreenState> {
        if (it.first) it.second else FullScreenState(false, false)
    }
}
