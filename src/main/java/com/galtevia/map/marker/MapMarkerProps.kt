package com.galtevia.map.marker

import com.galtevia.data.MapMarker
import com.galtevia.forecast.map.data.ReportMarkerType

data class MapMarkerProps(
    val mapMarker: MapMarker,
    val isHighlight: Boolean,
    val isFavorite: Boolean,
    val label: String,
    val isFilteredOut: Boolean,
    val isInverted: Boolean,
    val reportMarkerType: ReportMarkerType?,
    val bouncing: Boolean,
) {
    /**
     * This shorter form sets isFilteredOut to false and isInverted to true.
     */
    constructor(
        mapMarker: MapMarker,
        isHighlight: Boolean,
        isFavorite: Boolean,
        label: String,
        reportMarkerType: ReportMarkerType?,
        bouncing: Boolean,
    ) : this(mapMarker, isHighlight, isFavorite, label, false, true, reportMarkerType, bouncing)

    /**
     * The id comes from the wrapped MapMarker, so changing other props keeps it.
     */
    val markerId
        get() = mapMarker.id

    /** The wrapped marker, under the name the left-out marker painters use. */
    fun getMarker(): MapMarker = mapMarker

    /** Whether the marker is the highlighted (selected) one, as the left-out marker painters ask. */
    fun isSelected(): Boolean = isHighlight

    /** A filtered-out marker is drawn as a dot centred on its position rather than as a pin above it. */
    fun isCentered(): Boolean = isFilteredOut
}
