package com.galtevia.forecast.map

import android.graphics.Bitmap
import android.util.LruCache
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Marker icons shared by the maps: the descriptors by key, and the last few drawn bitmaps.
 */
object MarkerIconCache {
    @JvmField
    val icons = HashMap<String, BitmapDescriptor>()

    @JvmField
    var iconPool = LruCache<String, Bitmap>(12)
}
