/*
 * Pairs a map marker with its props and an optional clipping rect.
 */
package com.galtevia.map.marker

import android.graphics.Rect
import r6.d_2

data class MarkerInfo (
    val marker: d_2,
    val mapMarkerProps: MapMarkerProps,
    val clippingRect: Rect?)
