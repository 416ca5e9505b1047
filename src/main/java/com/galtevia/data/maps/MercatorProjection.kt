/*
 * Converts WGS84 latitude and longitude to spherical Mercator meters, meters to pixels at a zoom
 * level, and pixels to tile indices, and back again. It also has helpers that wrap x values across
 * the antimeridian. tilesForBoundingBox chains these steps: both corners become meters, then
 * pixels, then tile indices, and it collects every tile in the rectangle between them. Pixel y
 * grows southward. The object keeps no mutable state, and its boundary values are computed once
 * when it is initialized.
 */
package com.galtevia.data.maps

import com.galtevia.data.BoundingBox

import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

object MercatorProjection {

    private const val RADIUS = 6378137.0
    const val TILE_SIZE = 256
    const val INITIAL_RESOLUTION: Double = 156543.03392804097
    const val ORIGIN_SHIFT: Double = 2.0037508342789244E7

    /**
     * latLonToMeters gives mx = 180 * ORIGIN_SHIFT / 180, so this equals ORIGIN_SHIFT. The minus
     * value is its negation, which makes MERCATOR_METERS_360 twice ORIGIN_SHIFT. These properties
     * must stay above MERCATOR_METERS_360 because object properties initialize from top to bottom.
     */
    val BOUNDARY_180_METERS: Double = latLonToMeters(latitude = 0.0, longitude = 180.0).mx

    val BOUNDARY_MINUS_180_METERS: Double =
            latLonToMeters(latitude = 0.0, longitude = -180.0).mx

    val MERCATOR_METERS_360: Double = BOUNDARY_180_METERS - BOUNDARY_MINUS_180_METERS

    fun isInMetersBounds(
            swMercatorMeter: MercatorMeter,
            neMercatorMeter: MercatorMeter,
            mxPoint: Double,
            myPoint: Double
    ): Boolean {

        // The x test allows wrap-around: the point must not lie west of the south-west corner, and
        // the north-east corner must not lie west of the point. The y test is a plain range, so
        // sw.my must not exceed ne.my.
        if (isWestOf(mxPoint, swMercatorMeter.mx)) {
            return false
        }
        if (isWestOf(neMercatorMeter.mx, mxPoint)) {
            return false
        }

        return swMercatorMeter.my <= myPoint && myPoint <= neMercatorMeter.my

    }

    fun isWestOf(mxWest: Double, mxEast: Double): Boolean {

        val diff =
                mercatorMetersHorizontalDiff(mxWest, mxEast)

        // The eastward distance is normalized first. The result is true only for a distance
        // strictly between zero and half the world, so equal values give false. For example,
        // mxWest 19e6 and mxEast -19e6 give a raw -38e6, which normalizes to about 2.08e6, so true
        // across 180°.
        return diff > 0 && diff < BOUNDARY_180_METERS

    }

    fun latLonToMeters(latitude: Double, longitude: Double): MercatorMeter {
        // Converts given lat/lon in WGS84 Datum to XY in Spherical Mercator
        // EPSG:900913

        val mx = longitude * ORIGIN_SHIFT / 180.0
        // Latitude 0 gives ln(tan(π/4)) = 0. The value grows without bound as latitude nears ±90.
        var my = ln(tan((90 + latitude) * PI / 360.0)) / (PI / 180.0)

        my = my * ORIGIN_SHIFT / 180.0
        return MercatorMeter(mx = mx, my = my)
    }

    fun mercatorMetersHorizontalDiff(mxWest: Double, mxEast: Double): Double =
            normalizeMx(mxEast - mxWest)

    fun metersToLat(my: Double): Double {

        // Converts XY point from Spherical Mercator EPSG:900913 to lat/lon in WGS84
        // Datum
        val b = my / ORIGIN_SHIFT * 180.0
        // This inverts the latLonToMeters formula, so my 0 returns latitude 0.
        var lat = 180.0 / PI * (2 * atan(exp(b * PI / 180.0)) - PI / 2.0)

        return lat
    }

    fun metersToPixelsX(
            mx: Double,
            zoom: Int
    ): Double {
        val res = resolution(zoom)
        // Shifting by ORIGIN_SHIFT puts x 0 at the western edge. At zoom 0, ±ORIGIN_SHIFT maps to
        // 0 and 256.
        return (mx + ORIGIN_SHIFT) / res
    }

    fun metersToPixelsY(
            my: Double,
            zoom: Int
    ): Double {
        val res = resolution(zoom)
        // The flip puts row 0 at the north. At zoom 0, my = ORIGIN_SHIFT gives 256 - 256 = 0.
        return TILE_SIZE * (1 shl zoom) - (my + ORIGIN_SHIFT) / res
    }

    /**
     * Whole world widths are added or subtracted recursively until mx lies within ±ORIGIN_SHIFT,
     * with both ends kept. For example, 25e6 becomes about -15.08e6.
     */
    fun normalizeMx(mx: Double): Double {
        return if (mx < BOUNDARY_MINUS_180_METERS) {
            normalizeMx(mx + MERCATOR_METERS_360)
        } else if (mx > BOUNDARY_180_METERS) {
            normalizeMx(mx - MERCATOR_METERS_360)
        } else {
            mx
        }
    }

    fun pixelToMetersX(
            mx: Double,
            res: Double
    ): Double {
        return mx * res - ORIGIN_SHIFT
    }

    /**
     * The zoom is still needed here for the flip height, even though the resolution is passed in.
     */
    fun pixelToMetersY(
            myPixel: Double,
            zoom: Int,
            res: Double
    ): Double {
        val myPixelReverted = TILE_SIZE * (1 shl zoom) - myPixel
        return myPixelReverted * res - ORIGIN_SHIFT
    }

    fun pixelToMetersX(
            px: Double,
            zoom: Int
    ): Double {
        val res = resolution(zoom)
        return px * res - ORIGIN_SHIFT
    }

    fun pixelToMetersY(
            py: Double,
            zoom: Int
    ): Double {
        val pyReverted = TILE_SIZE * (1 shl zoom) - py
        val res = resolution(zoom)
        return pyReverted * res - ORIGIN_SHIFT
    }

    private fun resolution(zoom: Int): Double {
        // Each zoom step halves the meters per pixel, so at zoom 0 one 256-pixel tile spans the
        // world.
        return INITIAL_RESOLUTION / (1 shl zoom)
    }

    fun pixelsToTile(
            pixel: Double
    ): Int {
        // toInt truncates toward zero, so pixels from -255.9 up to 255.9 all give tile 0.
        return pixel.toInt() / TILE_SIZE
    }

    fun tilesForBoundingBox(
            boundingBox: BoundingBox,
            zoom: Int
    ): Set<TileNumber> {

        // A set drops duplicate tiles.
        val resultList = HashSet<TileNumber>(0)

        val mxy1 =
                latLonToMeters(boundingBox.sw.latitude, boundingBox.sw.longitude)
        val mxy2 =
                latLonToMeters(boundingBox.ne.latitude, boundingBox.ne.longitude)

        val px1 = metersToPixelsX(
                mx = mxy1.mx,
                zoom = zoom
        )
        val py1 = metersToPixelsY(
                my = mxy1.my,
                zoom = zoom
        )

        val px2 = metersToPixelsX(
                mx = mxy2.mx,
                zoom = zoom
        )
        val py2 = metersToPixelsY(
                my = mxy2.my,
                zoom = zoom
        )

        // The south-west corner gives the lowest column but, because y is flipped, the highest
        // row. That is why rows run from tilemaxy up to tileminy.
        val tileminx = pixelsToTile(px1)
        val tileminy = pixelsToTile(py1)
        val tilemaxx = pixelsToTile(px2)
        val tilemaxy = pixelsToTile(py2)

        // The start column lies east of the end column, so the range wraps. Columns from tileminx
        // to 2^zoom - 1 are taken, then columns 0 to tilemaxx. For example, at zoom 1 with sw at
        // 170° and ne at -170°, this gives columns 1 and 0.
        if (tileminx > tilemaxx) {
            // Bounding box overlapping 180°

            for (ix in tileminx until (1 shl zoom)) {
                for (iy in tilemaxy..tileminy) {
                    // Only non-null results from createOrNull are added.
                    TileNumber
                            .createOrNull(
                                    zoom, ix,
                                    iy
                            )?.let {
                                resultList.add(
                                        it
                                )
                            }
                }
            }

            for (ix in 0..tilemaxx) {
                for (iy in tilemaxy..tileminy) {
                    TileNumber
                            .createOrNull(
                                    zoom, ix,
                                    iy
                            )?.let {
                                resultList.add(
                                        it
                                )
                            }
                }
            }

        } else {
            for (ix in tileminx..tilemaxx) {
                for (iy in tilemaxy..tileminy) {
                    TileNumber
                            .createOrNull(
                                    zoom, ix,
                                    iy
                            )?.let {
                                resultList.add(
                                        it
                                )
                            }
                }
            }

        }

        return resultList
    }

}
