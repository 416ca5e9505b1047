package rendering

import android.graphics.Canvas
import com.galtevia.data.maps.IDataTile

/** Draws the indicator of one grid point (an arrow, a barb, a value) for a [GridLayer]. */
interface GridPointRenderer {

    /**
     * Draws at view pixel ([x], [y]), which shows ([latitude], [longitude]); [cellSize] is the
     * distance between two grid points in pixels.
     */
    fun drawAt(canvas: Canvas, x: Float, y: Float, latitude: Double, longitude: Double, tile: IDataTile, cellSize: Float)
}
