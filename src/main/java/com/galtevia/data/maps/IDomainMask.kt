package com.galtevia.data.maps

/**
 * Tells whether a tile has data at a point: in Mercator meters, or in pixels at a zoom level.
 */
interface IDomainMask {
    fun coversCoordinate(x: Double, y: Double): Boolean

    fun coversCoordinate(x: Double, y: Double, zoom: Int): Boolean
}
