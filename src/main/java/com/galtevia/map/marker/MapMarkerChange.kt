/*
 * Pairs a marker's properties with its map marker options, an optional clipping rectangle and an
 * animate flag.
 */
package com.galtevia.map.marker

import android.graphics.Rect
import com.google.android.gms.maps.model.MarkerOptions

internal data class MapMarkerChange(
    val mapMarker: MapMarkerProps,
    val markerOptions: MarkerOptions,
    val clippingRect: Rect?,
    val animate: Boolean,
)
