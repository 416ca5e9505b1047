/*
 * Groups data tiles of one parameter type and one zoom level into a single IDataTile and routes
 * each query to the tile that holds the point. Calls that take meters are converted to pixels at
 * the fixed zoom, and MercatorProjection.pixelsToTile turns those pixels into tile indices. The
 * tile number hash then picks the stored tile. Calls that pass their own zoom throw unless it
 * matches. Until tiles are added with addDataTile, every query reports no coverage or an invalid
 * result.
 */
package com.galtevia.data.maps

import com.galtevia.data.ParameterType

class CompositeDataTile(val zoom: Int, private val parameterType: ParameterType) : IDataTile {

    override fun getParameterType(): ParameterType = parameterType


    /**
     * Keyed by the tile number hash, so adding a second tile with the same zoom and x/y replaces
     * the first. Lookups find a tile only if TileNumber.hashCode(zoom, x, y) gives the same value
     * as tileNumber.hashCode().
     */
    private var dataTiles: MutableMap<Int, DataTile> = LinkedHashMap()

    /**
     * Expects pixel coordinates at this composite's zoom. Returns null when no tile was added for
     * the tile containing the point.
     */
    private fun getDataTile(px: Double, py: Double): DataTile? {
        val tileX = MercatorProjection.pixelsToTile(px)
        val tileY = MercatorProjection.pixelsToTile(py)
        val tileNumberHashCode = TileNumber.hashCode(zoom, tileX, tileY)
        return dataTiles[tileNumberHashCode]
    }

    /**
     * Rejects tiles whose parameter type or zoom differ, since getDataTile builds every key with
     * this zoom.
     */
    fun addDataTile(dataTile: DataTile) {
        if (dataTile.parameterType != parameterType) {
            throw IllegalArgumentException("ParameterType does not fit")
        }
        if (dataTile.tileNumber.zoom != zoom) {
            throw IllegalArgumentException("Zoom does not fit")
        }
        dataTiles[dataTile.tileNumber.hashCode()] = dataTile
    }

    /**
     * Checks if this data set covers the given coordinate. The calculations are performed without any scaler resolution. All units are meters.
     *
     * @param xm     the x location in meters from the map origin
     * @param ym     the y location in meters from the map origin
     * @return true, if this data set covers the coordinate
     */
    override fun coversCoordinate(xm: Double, ym: Double): Boolean {
        val x = MercatorProjection.metersToPixelsX(xm, zoom)
        val y = MercatorProjection.metersToPixelsY(ym, zoom)
        val dt = getDataTile(x, y)
        return dt != null && dt.coversCoordinate(xm, ym)
    }

    /**
     * Here xs and ys are already pixel coordinates, so they go to getDataTile without conversion.
     */
    override fun coversCoordinate(xs: Double, ys: Double, zoom: Int): Boolean {
        if (zoom != this.zoom) {
            throw IllegalArgumentException("Zoom does not fit")
        }
        val dt = getDataTile(xs, ys)
        return dt != null && dt.coversCoordinate(xs, ys, zoom)
    }

    override fun getMaxUVWValue(xm: Double, ym: Double, uvwResult: IDataTile.UVWResult) {
        val x = MercatorProjection.metersToPixelsX(xm, zoom)
        val y = MercatorProjection.metersToPixelsY(ym, zoom)
        // Outputs are reset so that a miss leaves isValid false. Unlike getUVWValue, the found
        // tile is given meters, not pixels.
        uvwResult.u = Float.MIN_VALUE
        uvwResult.v = Float.MIN_VALUE
        uvwResult.w = Float.MIN_VALUE
        uvwResult.isValid = false
        val dt = getDataTile(x, y)
        if (dt != null) {
            dt.getMaxUVWValue(xm, ym, uvwResult)
        }
    }

    override fun getUVWValue(x: Double, y: Double, uvwResult: IDataTile.UVWResult) {
        val px = MercatorProjection.metersToPixelsX(x, zoom)
        val py = MercatorProjection.metersToPixelsY(y, zoom)
        uvwResult.isValid = false
        val dt = getDataTile(px, py)
        if (dt != null) {
            dt.getUVWValue(px, py, zoom, uvwResult)
        }
    }

    /**
     * Although named xm and ym, these are used directly as pixel coordinates for the tile lookup,
     * like the other overloads that take a zoom.
     */
    override fun getNearestRawGValue(xm: Double, ym: Double, zoom: Int, rawGreenResult: IDataTile.RawGreenResult) {
        if (zoom != this.zoom) {
            throw IllegalArgumentException("Zoom does not fit")
        }
        rawGreenResult.isValid = false
        val dt = getDataTile(xm, ym)
        if (dt != null) {
            dt.getNearestRawGValue(xm, ym, zoom, rawGreenResult)
        }
    }

    /**
     * Converts meters to pixels once, then passes the pixels on with this zoom.
     */
    override fun getNearestRawGValue(x: Double, y: Double, rawGreenResult: IDataTile.RawGreenResult) {
        val px = MercatorProjection.metersToPixelsX(x, zoom)
        val py = MercatorProjection.metersToPixelsY(y, zoom)
        rawGreenResult.isValid = false
        val dt = getDataTile(px, py)
        if (dt != null) {
            dt.getNearestRawGValue(px, py, zoom, rawGreenResult)
        }
    }

    override fun getUVWValue(x: Double, y: Double, zoom: Int, uvwResult: IDataTile.UVWResult) {
        if (zoom != this.zoom) {
            throw IllegalArgumentException("Zoom does not fit")
        }
        uvwResult.isValid = false
        val dt = getDataTile(x, y)
        if (dt != null) {
            dt.getUVWValue(x, y, zoom, uvwResult)
        }
    }
}
