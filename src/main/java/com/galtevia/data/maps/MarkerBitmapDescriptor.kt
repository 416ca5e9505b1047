package com.galtevia.data.maps

import android.graphics.Rect

import descriptor.BitmapDescriptorWrapper

/**
 * Bitmap descriptor of a marker.
 *
 * @property bitmapDescriptor BitmapDescriptor of the marker
 * @property uCenter u-coordinate of the center
 * @property vCenter v-coordinate of the center
 * @property clippingRect clipping rectangle used for this descriptor or null
 */
data class MarkerBitmapDescriptor(
        val bitmapDescriptor: BitmapDescriptorWrapper,
        val uCenter: Float,
        val vCenter: Float,
        val clippingRect: Rect?
)
