package com.galtevia.data.maps

import android.graphics.Bitmap
import android.graphics.Color
import com.galtevia.data.ParameterType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.floor
import androidx.core.util.Pools
import kotlin.math.roundToInt

/**
 * A DataTile containing information for all wind parameters and predefined domain boundaries.
 */
class DataTile : IDataTile {

    val tileNumber: TileNumber

    private val pixelOffsetX: Double
    private val pixelOffsetY: Double

    /**
     * inverse of the resolution
     */
    private val resolutionInverted: Double
    /**
     * Height of the whole map in pixels at this tile's zoom. It is used to flip Mercator northing
     * into a pixel y that grows downward.
     */
    private val yPixels: Int

    /**
     * Bitmap-derived grids hold MATRIX_SIZE × MATRIX_SIZE samples in row-major order. They are
     * null when the tile has no data, and v and w are also null when their header range is all
     * zero.
     */
    val uDataPoints: FloatArray?
    private var uMax = 0f
    private val vDataPoints: FloatArray?
    private var vMax = 0f
    private val wDataPoints: FloatArray?
    private var wMax = 0f
    /**
     * Raw green bytes, filled only for RAINSNOW tiles.
     */
    private val gValues: UByteArray?

    val containsNonZeroGValues: Boolean
    /**
     * Null means no per-pixel check is made: either the whole tile is valid or isValid already
     * rejects every lookup.
     */
    private val validIndicator: BooleanArray?
    private val isValid: Boolean

    private val parameterType: ParameterType

    override fun getParameterType(): ParameterType = parameterType

    /**
     * Result tuple for internal decode method
     */
    internal class ResultTupel(val uDataPoints: FloatArray?,
                               val vDataPoints: FloatArray?,
                               val wDataPoints: FloatArray?,
                               val gValues: UByteArray?,
                               val containsNonZeroGValues: Boolean)

    /**
     * Creates a new DataTile without data for the given tile number.
     *
     * @param tileNumber    The number of the tile in the tile index.
     * @param parameterType The parameter type of the tile
     */
    internal constructor(tileNumber: TileNumber, parameterType: ParameterType) {
        /**
         * A tile built this way has isValid false, so every lookup reports an invalid result.
         */
        this.tileNumber = tileNumber
        /**
         * Pixel offset of the tile's top-left corner at its own zoom; for example, tile x = 3
         * starts at pixel 768.
         */
        pixelOffsetX = (tileNumber.x * 256).toDouble()
        pixelOffsetY = (tileNumber.y * 256).toDouble()

        /**
         * 156543.03392804097 m is the Web Mercator width of one pixel at zoom 0 with 256-pixel
         * tiles, so this gives pixels per meter. At zoom 1 it is about 1.2776e-5.
         */
        resolutionInverted = (1 shl tileNumber.zoom) / 156543.03392804097
        /**
         * At zoom 1 the map is 512 pixels high.
         */
        yPixels = 256 * (1 shl tileNumber.zoom)

        this.parameterType = parameterType
        uDataPoints = null
        vDataPoints = null
        wDataPoints = null
        gValues = null
        containsNonZeroGValues = false
        validIndicator = null
        isValid = false
    }

    /**
     * Creates a new DataTile with information for all wind parameters for the given tile number.
     *
     * A new DataTile covering the given domain defined by the domain mask will be setup for
     * the given wind parameter.
     *
     * @param bitmap        The bitmap of the tile.
     * @param tileNumber    The tile number defining the covered domain.
     * @param parameterType The parameter type of the tile
     * @param domainMask    The domain mask of the tile, if any.
     */
    constructor(bitmap: Bitmap, tileNumber: TileNumber, parameterType: ParameterType,
                domainMask: DomainMask?) {
        this.parameterType = parameterType

        // sanity check
        val x = bitmap.width
        val y = bitmap.height
        this.tileNumber = tileNumber
        pixelOffsetX = (tileNumber.x * 256).toDouble()
        pixelOffsetY = (tileNumber.y * 256).toDouble()

        //compute pre-calculated values
        resolutionInverted = (1 shl tileNumber.zoom) / 156543.03392804097
        yPixels = 256 * (1 shl tileNumber.zoom)

        // The bitmap must be 257 wide and 257 + 8 high, with an 8-row header above the data grid.
        // Any other size leaves the tile empty and invalid.
        if (x != MATRIX_SIZE || y != MATRIX_SIZE + HEADER_HEIGHT) {
            uDataPoints = null
            vDataPoints = null
            wDataPoints = null
            gValues = null
            containsNonZeroGValues = false
            validIndicator = null
            isValid = false
        } else {
            val header = decodeHeader(bitmap)
            // decodeData also sets uMax, vMax and wMax from the header, so it must run before
            // those fields are read.
            val decoded = decodeData(bitmap, header)

            uDataPoints = decoded.uDataPoints
            vDataPoints = decoded.vDataPoints
            wDataPoints = decoded.wDataPoints
            gValues = decoded.gValues

            containsNonZeroGValues = decoded.containsNonZeroGValues

            if (domainMask != null) {
                // The mask array is kept only when validity varies per pixel. An all-valid mask
                // needs no lookups, and an all-invalid one is handled through isValid.
                validIndicator = if (domainMask.isAllPixelsValid ||
                        domainMask.isAllPixelsInvalid ||
                        domainMask.validIndicator == null) {
                    null
                } else {
                    // Only a mixed mask is checked against the tile number, and the check uses
                    // equals.
                    if (domainMask.tileNumber != tileNumber) {
                        throw IllegalArgumentException("TileNumbers of DataTile and DomainMask " +
                                "do not match")
                    }
                    domainMask.validIndicator
                }
                this.isValid = !domainMask.isAllPixelsInvalid
            } else {
                validIndicator = null
                // Without a mask every pixel counts as valid.
                this.isValid = true
            }
        }
    }

    override fun coversCoordinate(swMercatorX: Double, swMercatorY: Double,
                                  zoom: Int): Boolean {

        var tmpMercatorX = swMercatorX
        var tmpMercatorY = swMercatorY
        // At a deeper zoom the pixel coordinate is scaled down by 2^(zoom difference); for
        // example, zoom 5 against a zoom-3 tile divides by 4. A shallower zoom is not scaled. The
        // shl binds looser than the minus, so this reads as 1 shl (zoom - tileNumber.zoom).
        if (zoom > tileNumber.zoom) {
            val factor = 1.0 / (1 shl zoom - tileNumber.zoom)
            tmpMercatorX *= factor
            tmpMercatorY *= factor
        }
        val pixelX = tmpMercatorX - pixelOffsetX
        val pixelY = tmpMercatorY - pixelOffsetY

        // A coordinate within DOUBLE_TOLERANCE of 256 is moved into cell 255, so the tile's far
        // edge still counts as covered.
        var yi1 = if (abs(pixelY - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelY.toInt() - 1
        } else {
            floor(pixelY).toInt()
        }
        var xi1 = if (abs(pixelX - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelX.toInt() - 1
        } else {
            floor(pixelX).toInt()
        }

        // Covered cells are 0..255. The 257th row and column only serve as interpolation
        // neighbours.
        return xi1 < 256 && yi1 < 256 && xi1 >= 0 && yi1 >= 0
    }

    override fun coversCoordinate(x: Double, y: Double): Boolean {
        // Shift the origin from the map centre to the left edge, convert meters to pixels, and
        // flip y so it grows southward. At zoom 1, x = y = 0 gives pixel (256, 256).
        val mercatorX = (x + 20037508.342789244) * resolutionInverted
        val mercatorY = (yPixels.toDouble() - (y + 20037508.342789244) * resolutionInverted)

        return coversCoordinate(mercatorX, mercatorY, tileNumber.zoom)
    }

    override fun getNearestRawGValue(
            swMercatorX: Double,
            swMercatorY: Double,
            zoom: Int,
            outRawGreen: IDataTile.RawGreenResult) {

        // gValue is reset to zero only on this path. The out-of-range and masked-out paths below
        // leave it unchanged.
        if (!isValid || gValues == null) {
            outRawGreen.isValid = false
            outRawGreen.gValue = 0
            return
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

        val xi1 = if (abs(pixelX - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            (pixelX).toInt() - 1
        } else {
            floor(pixelX).toInt()
        }
        val yi1 = if (abs(pixelY - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            (pixelY).toInt() - 1
        } else {
            floor(pixelY).toInt()
        }
        val xi2 = xi1 + 1
        val yi2 = yi1 + 1

        // Keeping xi1 ≤ 255 keeps xi2 and yi2 inside the 257-wide grid, so the largest index is
        // 257 × 256 + 256 = LENGTH - 1.
        if (xi1 < 256 && yi1 < 256 && xi1 >= 0 && yi1 >= 0) {
            // For example, pixelX 10.6 picks column 11 and 10.4 picks column 10.
            val first = MATRIX_SIZE * (if (pixelY.toFloat() - yi1 >= 0.5f) yi2 else yi1)
            // nearest column, taken from the nearest row
            val nearestX = if (pixelX.toFloat() - xi1 >= 0.5f) xi2 else xi1

            if (validIndicator != null) {
                outRawGreen.isValid = validIndicator[first + nearestX]
                if (!outRawGreen.isValid) {
                    return
                }
            }
            outRawGreen.gValue = gValues[first + nearestX].toByte()
            outRawGreen.isValid = true
        } else {
            outRawGreen.isValid = false
        }
        return
    }

    override fun getNearestRawGValue(x: Double, y: Double,
                                     outRawGreen: IDataTile.RawGreenResult) {
        val mercatorX = (x + 20037508.342789244) * resolutionInverted
        val mercatorY = (yPixels.toDouble() - (y + 20037508.342789244) * resolutionInverted)

        getNearestRawGValue(mercatorX, mercatorY, tileNumber.zoom, outRawGreen)
    }

    /**
     * Same factor the lookups apply to pixel coordinates; it is below 1 only when zoom is deeper
     * than the tile's.
     */
    fun getPixelFactor(zoom: Int): Double {
        return if (zoom > tileNumber.zoom) 1.0 / (1 shl zoom - tileNumber.zoom) else 1.0
    }

    override fun getUVWValue(
            swMercatorX: Double,
            swMercatorY: Double,
            zoom: Int,
            outUvw: IDataTile.UVWResult) {
        // Empty tiles and tiles under an all-invalid mask stop here.
        if (!isValid) {
            outUvw.isValid = false
            return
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

        val xi1 = if (abs(pixelX - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelX.toInt() - 1
        } else {
            floor(pixelX).toInt()
        }
        val yi1 = if (abs(pixelY - MATRIX_SIZE_MINUS_ONE) < DOUBLE_TOLERANCE) {
            pixelY.toInt() - 1
        } else {
            floor(pixelY).toInt()
        }
        val xi2 = xi1 + 1
        val yi2 = yi1 + 1

        // check bounds
        if (xi2 >= MATRIX_SIZE || yi2 >= MATRIX_SIZE || xi1 < 0 || yi1 < 0) {
            outUvw.isValid = false
            return
        }

        // first indexes row yi1 and last the row below it. The four cells around the point are
        // first+xi1, first+xi2, last+xi1 and last+xi2.
        val first = MATRIX_SIZE * yi1
        val last = first + MATRIX_SIZE

        // All four corners must be valid, matching DomainMask.isValid.
        outUvw.isValid = validIndicator == null || (validIndicator[first + xi1] &&
                validIndicator[first + xi2] &&
                validIndicator[last + xi2] &&
                validIndicator[last + xi1])

        // if any grid point is invalid we would interpolate between invalid points, so we can stop
        if (!outUvw.isValid) {
            return
        }

        val dx: Float = pixelX.toFloat() - xi1
        val dy: Float = pixelY.toFloat() - yi1

        // The weights sum to 1. For example, dx 0.25 and dy 0.5 give 0.375 top-left, 0.125
        // top-right, 0.125 bottom-right and 0.375 bottom-left.
        val factor01 = (1.0f - dx) * (1.0f - dy)
        val factor11 = (1.0f - dy) * dx
        val factor00 = dx * dy
        val factor10 = (1.0f - dx) * dy

        // A Bilinear Filter is an extension of the Nearest-Neighbor Filter.
        // It takes a weighted average of the nearest texels to a coordinate,
        // with the weight based on a texels' distance to a coordinate.
        //
        //  \--------\
        //   \ unit  \
        //    \ tile  \
        //     \------o \
        //     v\       \
        //     .(_)......(_
        //        u
        //
        //     o: Sampling Location
        //  (_)_: Texels we sample from
        //    .v: Fraction of distance along the V Axis
        //    .u: Fraction of distance along the U Axis

        if (uDataPoints != null) {
            val point01 = uDataPoints[first + xi1] * factor01
            val point11 = uDataPoints[first + xi2] * factor11
            val point00 = uDataPoints[last + xi2] * factor00
            val point10 = uDataPoints[last + xi1] * factor10
            outUvw.setU(point01 + point11 + point00 + point10)
        } else {
            // A component with no grid yields NaN even when isValid is true, so callers must check
            // each value.
            outUvw.setU(Float.NaN)
        }
        if (vDataPoints != null) {
            val point01 = vDataPoints[first + xi1] * factor01
            val point11 = vDataPoints[first + xi2] * factor11
            val point00 = vDataPoints[last + xi2] * factor00
            val point10 = vDataPoints[last + xi1] * factor10
            outUvw.setV(point01 + point11 + point00 + point10)
        } else {
            outUvw.setV(Float.NaN)
        }

        if (wDataPoints != null) {
            val point01 = wDataPoints[first + xi1] * factor01
            val point11 = wDataPoints[first + xi2] * factor11
            val point00 = wDataPoints[last + xi2] * factor00
            val point10 = wDataPoints[last + xi1] * factor10
            outUvw.setW(point01 + point11 + point00 + point10)
        } else {
            outUvw.setW(Float.NaN)
        }
        outUvw.isValid = true
        return
    }

    override fun getUVWValue(x: Double, y: Double, outUvw: IDataTile.UVWResult) {
        val mercatorX = (x + 20037508.342789244) * resolutionInverted
        val mercatorY = (yPixels.toDouble() - (y + 20037508.342789244) * resolutionInverted)

        getUVWValue(mercatorX, mercatorY, tileNumber.zoom, outUvw)
    }

    override fun getMaxUVWValue(x: Double, y: Double, outMax: IDataTile.UVWResult) {
        // The maxima come from the tile header, so every valid point in the tile gets the same
        // values; only validity depends on x and y.
        getUVWValue(x, y, outMax)

        if (outMax.isValid) {
            outMax.setU(uMax)
            outMax.setV(vMax)
            outMax.setW(wMax)
        } else {
            // Float.MIN_VALUE is the smallest positive float, about 1.4e-45.
            outMax.setU(Float.MIN_VALUE)
            outMax.setV(Float.MIN_VALUE)
            outMax.setW(Float.MIN_VALUE)
        }
    }

    /**
     * Decodes the header pixel data of a tile bitmap and returns the decoded u, v, and w components
     * for the minimum and maximum values
     * @param bitmap the tile bitmap
     * @return an array containing [umin, umax, vmin, vmax, wmin, wmax]
     */
    private fun decodeHeader(bitmap: Bitmap): FloatArray {
        val minMaxValues = FloatArray(6)
        val headerData = IntArray(4 * 6 * 4)

        // Reads 96 pixels of bitmap row 4. Only every fourth pixel, at offset 2, is used: value i,
        // byte j comes from pixel (i·4 + j)·4 + 2, so i 1, j 2 gives pixel 26.
        bitmap.getPixels(headerData, 0, 4 * 6 * 4, 0, 4, 4 * 6 * 4, 1)

        for (i in 0..5) {
            // take the following 4 entries of the pixel array
            // for each byte take 2 bits from r, 4 bits from g and 2 bits from b

            val extractedColorVals = ByteArray(4)
            for (j in 0..3) {
                val pixelVal = headerData[(i * 4 + j) * 4 + 2]
                // extract the red value from pixel
                val red: Int = Color.red(pixelVal)
                val green: Int = Color.green(pixelVal)
                // extract the blue value from pixel
                val blue: Int = Color.blue(pixelVal)
                var colorval = (((red.toFloat() / 64).roundToInt()) shl 6) +
                (((green.toFloat() / 16).roundToInt()) shl 2) +
                (((blue.toFloat() / 64).roundToInt()))
                extractedColorVals[j] = (colorval).toByte()
            }
            // The four bytes, lowest first, form an IEEE 754 float.
            minMaxValues[i] = ByteBuffer.wrap(extractedColorVals).order(ByteOrder.LITTLE_ENDIAN).float
        }
        return minMaxValues
    }

    /**
     * Decode the data pixel of a tile bitmap and return the decoded u, v and w components
     * and the raw g values
     */
    private fun decodeData(bitmap: Bitmap, minMaxValues: FloatArray): ResultTupel {
        if (minMaxValues.size < 6) {
            return ResultTupel(null, null, null, null, false)
        }

        // The pool may be empty. Every array it holds is LENGTH long, and getPixels overwrites all
        // of it, so earlier contents never reach the result.
        val pixels = PIXEL_POOL.acquire() ?: IntArray(LENGTH)

        // Skips the 8 header rows and reads the 257 × 257 grid row by row.
        bitmap.getPixels(pixels, 0, MATRIX_SIZE, 0, HEADER_HEIGHT, MATRIX_SIZE, MATRIX_SIZE)

        val uQuant = minMaxValues[0]
        // The header gives each component's minimum and maximum. The fields keep the maxima for
        // getMaxUVWValue.
        uMax = minMaxValues[1]
        val vQuant = minMaxValues[2]
        vMax = minMaxValues[3]

        val wQuant = minMaxValues[4]
        wMax = minMaxValues[5]

        // A component whose minimum and maximum are both zero gets no array and later reads as
        // NaN.
        val containsVVals: Boolean = (vQuant != 0f || vMax != 0f)
        val containsWVals: Boolean = (wQuant != 0f || wMax != 0f)
        val uPoints = FloatArray(LENGTH)
        val vPoints: FloatArray? = if (containsVVals) FloatArray(LENGTH) else null
        val gPoints: UByteArray? = if (parameterType == ParameterType.RAINSNOW) UByteArray(LENGTH) else null
        val wPoints: FloatArray? = if (containsWVals) FloatArray(LENGTH) else null

        // Bytes map linearly onto [min, max]. With min -10 and max 15.5 the step is 0.1, so byte
        // 100 decodes to 0.
        val scaleU = (uMax - uQuant) / SCALE
        val scaleV = (vMax - vQuant) / SCALE
        val scaleW = (wMax - wQuant) / SCALE

        var containsNonZeroGValues = false

        for (i in pixels.indices) {
            // ARGB
            val pixelVal = pixels[i]
            // extract the red value from pixel
            var intVal: Int = pixelVal
            intVal = intVal shr 16
            val red: Int = intVal and 0xFF

            // u comes from bits 16–23 of the ARGB pixel.
            uPoints[i] = red * scaleU + uQuant

            if (vPoints != null) {
                // extract the green value from pixel
                intVal = pixelVal
                intVal = intVal shr 8
                // v comes from bits 8–15, the same byte that fills gPoints.
                val blue: Int = intVal and 0xFF

                vPoints[i] = blue * scaleV + vQuant
            }
            if (gPoints != null) {
                // extract the green value from pixel
                intVal = pixelVal
                intVal = intVal shr 8
                val green: Int = intVal and 0xFF
                val nextGVal = green.toUByte()
                gPoints[i] = nextGVal
                containsNonZeroGValues = containsNonZeroGValues || (nextGVal.toInt() != 0)
            }
            if (wPoints != null) {
                // extract the blue value from pixel
                intVal = pixelVal
                // w comes from the lowest byte, bits 0–7.
                val alpha: Int = intVal and 0xFF

                wPoints[i] = alpha * scaleW + wQuant
            }
        }

        // The array must not be touched after this, since the pool can hand it to another tile.
        PIXEL_POOL.release(pixels)
        return ResultTupel(uPoints, vPoints, wPoints, gPoints, containsNonZeroGValues)
    }

    companion object {
        private const val HEADER_HEIGHT = 8
        private const val MATRIX_SIZE = 257
        private const val MATRIX_SIZE_MINUS_ONE = (MATRIX_SIZE - 1).toDouble()

        private const val LENGTH = MATRIX_SIZE * MATRIX_SIZE
        private const val SCALE = 255.0f

        private const val POOL_SIZE = 8
        private val PIXEL_POOL = Pools.SimplePool<IntArray>(POOL_SIZE)
        private const val DOUBLE_TOLERANCE = 0.0001
    }
}
