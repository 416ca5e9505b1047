/*
 * Defines value types for marker loading. TilesTrigger pairs a set of tile numbers with whether
 * network requests are allowed. MapMarkers is a snapshot of each marker layer plus the report
 * marker type, a favorites switch, the highlighted set and the id of the bouncing marker.
 * MapMarkers can be rebuilt from Java by a bitmask copy and exposes its fields under alias
 * getters. It resolves bouncingId by searching spots, favorites, reports, webcams, labels,
 * additional and search results in that order and returning the first id match, so a marker in two
 * layers resolves to the earlier one; highlightedMarkers is not searched.
 */
package com.galtevia.map.marker

import com.galtevia.data.MapMarker
import com.galtevia.data.maps.TileNumber
import com.galtevia.forecast.map.data.ReportMarkerType

class MapMarkerController {

    data class TilesTrigger(
        val tileNumbers: Set<TileNumber>,
        val allowNetworkRequest: Boolean,
    )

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
    ) {
        companion object {
            /**
             * The copy Java callers make: each field whose bit (1 shl its position) is set in [keep]
             * keeps [markers]' value, the others take the argument given.
             */
            @JvmStatic
            fun copy(
                markers: MapMarkers,
                labels: List<MapMarker>?,
                spots: List<MapMarker>?,
                reports: List<MapMarker>?,
                reportMarkerType: ReportMarkerType?,
                favorites: List<MapMarker>?,
                favoritesEnabled: Boolean,
                additional: List<MapMarker>?,
                searchResults: List<MapMarker>?,
                webcams: List<MapMarker>?,
                highlightedMarkers: Set<MapMarker>?,
                bouncingId: String?,
                keep: Int,
            ): MapMarkers {
                // A bit clear in keep means the argument is taken. Null list and set arguments
                // become empty, while reportMarkerType and bouncingId take the argument even when
                // it is null. For example, keep = 5 (bits 0 and 2) keeps labels and reports from
                // markers and takes every other field from the arguments.
                fun given(bit: Int) = keep and (1 shl bit) == 0
                return MapMarkers(
                    if (given(0)) labels.orEmpty() else markers.labels,
                    if (given(1)) spots.orEmpty() else markers.spots,
                    if (given(2)) reports.orEmpty() else markers.reports,
                    if (given(3)) reportMarkerType else markers.reportMarkerType,
                    if (given(4)) favorites.orEmpty() else markers.favorites,
                    if (given(5)) favoritesEnabled else markers.favoritesEnabled,
                    if (given(6)) additional.orEmpty() else markers.additional,
                    if (given(7)) searchResults.orEmpty() else markers.searchResults,
                    if (given(8)) webcams.orEmpty() else markers.webcams,
                    if (given(9)) highlightedMarkers.orEmpty() else markers.highlightedMarkers,
                    if (given(10)) bouncingId else markers.bouncingId,
                )
            }
        }

        // The J map's names for these layers (NotificationParams' marker merge reads them).
        fun getStations(): List<MapMarker> = labels
        /**
         * Like getStations above, each alias hands back the field's own collection rather than a
         * copy.
         */
        fun getForecastMarkers(): List<MapMarker> = additional
        fun getClusterMarkers(): List<MapMarker> = searchResults
        fun isFavoritesEnabled(): Boolean = favoritesEnabled
        fun getAlwaysShown(): Set<MapMarker> = highlightedMarkers
        fun getSelectedId(): String? = bouncingId
        fun getReportTimestamp(): ReportMarkerType? = reportMarkerType

        /** The marker of [bouncingId] among the layers, or null. */
        fun getSelectedMarker(): MapMarker? = bouncingId?.let { id ->
            (spots + favorites + reports + webcams + labels + additional + searchResults).firstOrNull { it.id == id }
        }
    }
}
