package com.galtevia.data.maps

import android.graphics.Bitmap
import kotlin.math.abs
import kotlin.math.floor
import androidx.core.util.Pools

/**
 * A DomainMask holding information about the valid domain of a tile based on a predefined domain
 * boundary.
 *
 * The mask allows to evaluate whether a pair of coordinates is covered by the actual predefined
 * domain of a wind model.
 */
class DomainMask(bitmap: Bitmap, val tileNumber: TileNumber) {

    /**
     * boolean array for domain mask
     */
    val validIndicator: BooleanArray

    private val pixelOffsetX: Double
    private val pixelOffsetY: Double

    /**
     * inverse of the resolution
     */
    private val resolutionInverted: Double
    private var yPixels: Int

    /**
     * indicates that all pixels are valid
     */
    var isAllPixelsValid: Boolean

    /**
     * indicates that all pixels are invalid
     */
    var isAllPixelsInvalid: Boolean

    /**
     * Creates a new DomainMask for the given tile number.
     *
     * @param bitmap     The bitmap of the domain boundary image, defining the domain mask.
     * @param tileNumber The tile number defining the covered domain.
     */
    init {
        //sanity checks
        val x = bitmap.width
        val y = bitmap.height

        pixelOffsetX = (tileNumber.x * 256).toDouble()
        pixelOffsetY = (tileNumber.y * 256).toDouble()

        // compute pre-calculated values
        resolutionInverted = (1 shl tileNumber.zoom) / 156543.03392804097
        yPixels = 256 * (1 shl tileNumber.zoom)

        // Both flags must be set before decodeData, which narrows them pixel by pixel.
        // isAllPixelsValid stays true only if every pixel is valid, and isAllPixelsInvalid only if
        // none is.
        isAllPixelsValid = x == MATRIX_SIZE && y == MATRIX_SIZE
        isAllPixelsInvalid = true

        // A bitmap that is not 257 × 257 gives an all-false mask marked all-invalid, so isValid
        // always returns false.
        if (x != MATRIX_SIZE || y != MATRIX_SIZE) {
            validIndicator = BooleanArray(LENGTH)

        } else {
            validIndicator = decodeData(bitmap)
        }
    }

    private fun coversCoordinate(swMercatorX: Double, swMercatorY: Double,
                                 zoom: Int): Boolean {
        var tmpMercatorX = swMercatorX
        var tmpMercatorY = swMercatorY
        if (zoom > tileNumber.zoom) {
            val factor = 1.0 / (1 shl zoom - tileNumber.zoom)
            tmpMercatorX *= factor
            tmpMercatorY *= factor
        }
        val pixelX = tmpMercatorX - pixelOffsetX
        val pixelY = tmpMercatorY - pixelOffsetY

        val yi1 = if (abs(pixelY - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelY.toInt() - 1
        } else {
            floor(pixelY).toInt()
        }
        val xi1 = if (abs(pixelX - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelX.toInt() - 1
        } else {
            floor(pixelX).toInt()
        }

        // Same rule as DataTile: cells 0..255, with a coordinate at the far edge pulled into cell
        // 255.
        return xi1 < 256 && yi1 < 256 && xi1 >= 0 && yi1 >= 0

    }

    private fun decodeData(bitmap: Bitmap): BooleanArray {
        // The pool may be empty. Its arrays are LENGTH long and are fully overwritten by
        // getPixels.
        val pixels = PIXEL_POOL.acquire() ?: IntArray(LENGTH)

        bitmap.getPixels(pixels, 0, MATRIX_SIZE, 0, 0, MATRIX_SIZE, MATRIX_SIZE)


        val validIndicator = BooleanArray(LENGTH)

        for (i in pixels.indices) {
            val pixelVal = pixels[i]
            var intval: Int = pixelVal
            // exclude alpha channel
            intval = intval shl 8
            // A pixel is valid when red, green or blue is non-zero. Opaque black 0xFF000000 is
            // invalid, and 0x00000001 is valid.
            val value: Boolean = (intval) != 0
            validIndicator[i] = value

            isAllPixelsValid = isAllPixelsValid && value
            isAllPixelsInvalid = isAllPixelsInvalid && !value
        }

        PIXEL_POOL.release(pixels)
        return validIndicator
    }

    /**
     * Evaluates if the given pixel coordinates are covered by the valid domain of this mask.
     *
     * @param swMercatorX x pixel coordinate at the given zoom level.
     * @param swMercatorY y pixel coordinate at the given zoom level.
     * @param zoom        Zoom level of the map view.
     * @return `true` if the mask holds definitions in the predefined domains for the
     * given x y coordinates, `false` otherwise.
     */
    fun isValid(swMercatorX: Double, swMercatorY: Double, zoom: Int): Boolean {
        // The whole-tile flags answer before any coordinate is checked, so an all-valid mask also
        // accepts coordinates outside this tile.
        if (isAllPixelsInvalid) {
            return false
        }

        if (isAllPixelsValid) {
            return true
        }
        var tmpMercatorX = swMercatorX
        var tmpMercatorY = swMercatorY
        if (zoom > tileNumber.zoom) {
            val factor = 1.0 / (1 shl zoom - tileNumber.zoom)
            tmpMercatorX *= factor
            tmpMercatorY *= factor
        }
        val pixelX = tmpMercatorX - pixelOffsetX
        val pixelY = tmpMercatorY - pixelOffsetY

        val oldX = if (abs(pixelX - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelX.toInt() - 1
        } else {
            floor(pixelX).toInt()
        }
        val oldY = if (abs(pixelY - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelY.toInt() - 1
        } else {
            floor(pixelY).toInt()
        }
        val endX = oldX + 1
        val endY = oldY + 1

        // All four corners of the cell must be valid, matching DataTile.getUVWValue. The 257th row
        // and column serve only as neighbours.
        if (endX < MATRIX_SIZE && endY < MATRIX_SIZE && oldX >= 0 && oldY >= 0) {
            val start = MATRIX_SIZE * (oldY)
            val end = start + MATRIX_SIZE

            val validUL = validIndicator[start + oldX]
            val validUR = validIndicator[start + endX]
            val validLL = validIndicator[end + oldX]
            val validLR = validIndicator[end + endX]
            return validUL && validUR && validLR && validLL
        }
        return false
    }

    /**
     * Evaluates if the given Mercator coordinates x and y are covered by this mask's tile.
     *
     * @param x Mercator x coordinate (easting) in meter.
     * @param y Mercator y coordinate (northing) in meter.
     * @return `true` if the given x y coordinates lie within the tile, `false` otherwise.
     */
    fun coversCoordinate(x: Double, y: Double): Boolean {
        // Meters to pixels at the tile's zoom, with y flipped to grow southward; at zoom 1, x = y
        // = 0 gives (256, 256).
        val mercatorX = (x + 20037508.342789244) * resolutionInverted
        val mercatorY = yPixels.toDouble() - (y + 20037508.342789244) * resolutionInverted

        return coversCoordinate(mercatorX, mercatorY, tileNumber.zoom)
    }

    /**
     * Evaluates if the given Mercator coordinates x and y cover a valid domain part.
     *
     * @param x Mercator x coordinate (easting) in meter.
     * @param y Mercator y coordinate (northing) in meter.
     * @return `true` if the mask holds valid definition for the given x y coordinates,
     * `false` otherwise.
     */
    fun isValid(x: Double, y: Double): Boolean {

        val mercatorX = (x + 20037508.342789244) * resolutionInverted
        val mercatorY = yPixels.toDouble() - (y + 20037508.342789244) * resolutionInverted

        return isValid(mercatorX, mercatorY, tileNumber.zoom)
    }

    override fun toString(): String {
        return "DomainMask " + tileNumber + " isAllPixelsInvalid:" + isAllPixelsInvalid + " isAllPixelsValid:" + isAllPixelsValid
    }

    companion object {
        private const val MATRIX_SIZE = 257
        private const val MATRIX_SIZE_MINUS_ONE = (MATRIX_SIZE - 1).toDouble()
        private const val DOUBLE_TOLERANCE = 1e-4

        private const val POOL_SIZE = 8
        private const val LENGTH = MATRIX_SIZE * MATRIX_SIZE
        private val PIXEL_POOL = Pools.SimplePool<IntArray>(POOL_SIZE)
    }
}
