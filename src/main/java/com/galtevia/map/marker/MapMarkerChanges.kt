/*
 * Groups additions, updates and removals; isEmpty holds only when all three lists are empty.
 */
package com.galtevia.map.marker

internal data class MapMarkerChanges(
    val additions: List<MapMarkerChange>,
    val updates: List<MapMarkerChange>,
    val removes: List<MarkerInfo>,
) {
    val isEmpty: Boolean
        get() = additions.isEmpty() && updates.isEmpty() && removes.isEmpty()
}
