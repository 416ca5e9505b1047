package rendering

import android.graphics.Canvas
import com.galtevia.data.maps.IDataTile
import com.galtevia.data.maps.MercatorMeter
import com.galtevia.data.maps.MercatorProjection

/**
 * One way of drawing a data tile over the map (particles, arrows, barbs, value grids), used by
 * OverlayParameterView. The view gives it the map's viewport in Mercator meters.
 */
interface OverlayLayer {

    /** Animated layers get [step] called on a worker thread while they are shown. */
    fun isAnimated(): Boolean

    /** The map's viewport changed (null while unknown). */
    fun updateBounds(southWest: MercatorMeter?, northEast: MercatorMeter?)

    fun draw(
        canvas: Canvas,
        width: Int,
        height: Int,
        tile: IDataTile,
        zoom: Float,
        southWest: MercatorMeter,
        northEast: MercatorMeter
    )

    /** One animation step; layers that are not animated do nothing. */
    fun step() {}
}

/**
 * The latitude and longitude (in this order) of the view pixel ([x], [y]) of a [width] x [height]
 * view showing the viewport from [southWest] to [northEast].
 */
fun pixelToLatLon(
    x: Float, y: Float, width: Int, height: Int, southWest: MercatorMeter, northEast: MercatorMeter, out: DoubleArray
): DoubleArray {
    val spanX = MercatorProjection.mercatorMetersHorizontalDiff(southWest.mx, northEast.mx)
    val mx = MercatorProjection.normalizeMx(southWest.mx + spanX * x / width)
    val my = northEast.my - (northEast.my - southWest.my) * y / height
    out[0] = MercatorProjection.metersToLat(my)
    out[1] = mx / MercatorProjection.ORIGIN_SHIFT * 180.0
    return out
}
