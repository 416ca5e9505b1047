package app.overlay2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.galtevia.data.maps.IDataTile
import rendering.GridPointRenderer
import kotlin.math.sqrt

/**
 * Wind arrows: at each grid point an arrow in the direction the wind blows to (the tile's u to the
 * east, v to the north), as long as 0.7 of a cell. No arrow where the tile has no wind or calm.
 */
class WindArrowOverlay(context: Context) : GridPointRenderer {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xE6FFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val sample = IDataTile.UVWResult()
    private val path = Path()

    override fun drawAt(canvas: Canvas, x: Float, y: Float, latitude: Double, longitude: Double, tile: IDataTile, cellSize: Float) {
        tile.getUVWValue(latitude, longitude, sample)
        val speed = sqrt(sample.u * sample.u + sample.v * sample.v)
        if (!sample.isValid || speed == 0f) {
            return
        }
        // Unit vector on the screen, whose y axis points south.
        val dx = sample.u / speed
        val dy = -sample.v / speed
        val half = cellSize * 0.35f
        val head = half * 0.6f
        val tipX = x + dx * half
        val tipY = y + dy * half
        path.reset()
        path.moveTo(x - dx * half, y - dy * half)
        path.lineTo(tipX, tipY)
        // The head's two strokes at 30 degrees either side of the shaft.
        path.moveTo(tipX - head * (dx * 0.866f - dy * 0.5f), tipY - head * (dy * 0.866f + dx * 0.5f))
        path.lineTo(tipX, tipY)
        path.lineTo(tipX - head * (dx * 0.866f + dy * 0.5f), tipY - head * (dy * 0.866f - dx * 0.5f))
        canvas.drawPath(path, paint)
    }
}
