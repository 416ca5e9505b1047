/*
 * Only declares a task type wrapping a collection of marker properties.
 */
package com.galtevia.map.marker

class AsyncMapMarkerDiffer {

    data class MapMarkerTask(
        val mapMarkers: Collection<MapMarkerProps>
    )
}
