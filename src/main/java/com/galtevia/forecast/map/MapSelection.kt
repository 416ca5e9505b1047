/*
 * Holds the forecast map's selection: spot, position, model, overlay and marker choices, horizon,
 * zoom and whether search opens. Every field is optional with a default, and @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.galtevia.forecast.map

import androidx.annotation.Keep
import com.galtevia.data.ForecastModel
import com.galtevia.data.Position
import com.galtevia.data.Spot
import java.io.Serializable
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.forecast.map.data.ReportMarkerType

/**
 * Serializable selection state of the forecast map.
 */
@Keep
data class MapSelection(
    val spot: Spot? = null,
    val position: Position? = null,
    val forecastModel: ForecastModel? = null,
    val overlayParameterType: OverlayParameterType? = null,
    val markerOverlay: MarkerOverlay? = null,
    val reportMarkerType: ReportMarkerType? = null,
    val horizon: Long? = null,
    val zoomLevel: Int? = null,
    val openSearch: Boolean = false
) : Serializable {
    /**
     * A fixed ID keeps existing serialized instances readable. Changing it makes their
     * deserialization fail.
     */
    companion object {
        private const val serialVersionUID = -5037745912809597621L
    }
}
