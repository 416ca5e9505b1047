package rendering

import android.graphics.Canvas
import com.galtevia.data.maps.IDataTile
import com.galtevia.data.maps.MercatorMeter

/**
 * A still overlay that samples the tile on a grid of [columns] cells across the view's width and
 * lets [points] draw each grid point; [shape] DIAMOND shifts every other row by half a cell.
 */
class GridLayer(
    private val columns: Int,
    private val shape: GridShape,
    private val points: GridPointRenderer
) : OverlayLayer {

    private val latLon = DoubleArray(2)

    override fun isAnimated(): Boolean = false

    override fun updateBounds(southWest: MercatorMeter?, northEast: MercatorMeter?) {
        // The grid is laid out anew on each draw from the bounds it is given.
    }

    override fun draw(
        canvas: Canvas, width: Int, height: Int, tile: IDataTile, zoom: Float,
        southWest: MercatorMeter, northEast: MercatorMeter
    ) {
        if (width <= 0 || height <= 0) {
            return
        }
        val cell = width.toFloat() / columns
        var row = 0
        var y = cell / 2
        while (y < height) {
            var x = if (shape == GridShape.DIAMOND && row % 2 == 1) cell else cell / 2
            while (x < width) {
                pixelToLatLon(x, y, width, height, southWest, northEast, latLon)
                points.drawAt(canvas, x, y, latLon[0], latLon[1], tile, cell)
                x += cell
            }
            y += if (shape == GridShape.DIAMOND) cell / 2 else cell
            row++
        }
    }
}
