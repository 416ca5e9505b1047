package com.galtevia.map.marker

import com.galtevia.data.MapMarker
import com.galtevia.data.maps.TileNumber
import com.galtevia.forecast.map.data.ReportMarkerType

class MapMarkerController {

    /**
     * Data class, so equal tile sets with the same flag compare equal.
     */
    data class TilesTrigger(
        val tileNumbers: Set<TileNumber>,
        val allowNetworkRequest: Boolean,
    )

    /**
     * Snapshot of all marker layers; value equality lets identical snapshots be detected.
     */
    data class MapMarkers(
        val labels: List<MapMarker>,
        val spots: List<MapMarker>,
        val reports: List<MapMarker>,
        val reportMarkerType: ReportMarkerType?,
        val favorites: List<MapMarker>,
        val favoritesEnabled: Boolean,
        val additional: List<MapMarker>,
        val searchResults: List<MapMarker>,
        val webcams: List<MapMarker>,
        val highlightedMarkers: Set<MapMarker>,
        val bouncingId: String?,
    )
}
