/*
 * Identifies one map tile by zoom and x/y position, and rejects out-of-range values at
 * construction, so every instance is valid; createOrNull turns that rejection into a logged null,
 * and equality and hashing use all three values.
 */
package com.galtevia.data.maps

import timber.log.Timber
import java.util.Locale

/**
 * Map tile number; zoom must lie in 0..30, x and y in 0 until 2^zoom.
 */
data class TileNumber(val zoom: Int, val x: Int, val y: Int) {

    companion object {
        /**
         * Logs the exception and returns null when the init checks fail; for example,
         * createOrNull(1, 2, 0) gives null because at zoom 1 x must be below 2.
         */
        fun createOrNull(zoom: Int, x: Int, y: Int): TileNumber? {
            return try {
                TileNumber(zoom, x, y)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                null
            }
        }

        /**
         * Packs x and y as x * 2^zoom + y, then mixes in zoom; for zoom 2, x 1, y 3 this gives
         * 1*4+3 = 7, then 31*7+2 = 219.
         */
        fun hashCode(zoom: Int, x: Int, y: Int): Int {
            val zoomEffective = zoom
            var result = x.hashCode() * (1 shl zoomEffective) + y.hashCode()
            result = 31 * result + zoom.hashCode()
            return result
        }
    }

    init {
        // The highest zoom allowed is 30, because 1 shl 31 would overflow Int to a negative bound.
        if (zoom < 0 || zoom >= 31) {
            throw IllegalArgumentException(String.format(Locale.US, "zoom= %s is out of range", zoom))
        }

        val zoomEffective = zoom
        val zoomFactor = 1 shl zoomEffective

        if (x < 0 || x >= zoomFactor) {
            throw IllegalArgumentException(String.format(Locale.US, "x= %s is out of range", x))
        }
        if (y < 0 || y >= zoomFactor) {
            throw IllegalArgumentException(String.format(Locale.US, "y= %s is out of range", y))
        }
    }

    override fun toString(): String {
        return String.format(Locale.US, "TileNumber(%d,%d,%d)", zoom, x, y)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as TileNumber

        if (x != that.x) return false
        if (y != that.y) return false
        if (zoom != that.zoom) return false

        return true
    }

    override fun hashCode(): Int {
        return hashCode(zoom, x, y)
    }
}
