package com.galtevia.map.marker

import android.graphics.Bitmap

/**
 * A bitmap together with the u and v coordinates of its center.
 */
data class ReportBitmapResult(
    val bitmap: Bitmap,
    val uCenter: Float,
    val vCenter: Float)
