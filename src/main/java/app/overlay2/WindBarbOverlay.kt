package app.overlay2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.galtevia.data.maps.IDataTile
import rendering.GridPointRenderer
import unnamed.ParticleMode
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Wind barbs, as on weather charts: the staff points to where the wind comes from, and its feathers
 * give the speed in knots rounded to 5: a pennant for 50, a line for 10, a half line for 5. [type]
 * GUSTBARBS draws the gust speed (the tile's w) in the wind's direction, the other types the wind's.
 * Below 2.5 knots a circle stands for calm.
 */
class WindBarbOverlay(context: Context, private val type: ParticleMode) : GridPointRenderer {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xE6FFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val fill = Paint(paint).apply { style = Paint.Style.FILL_AND_STROKE }
    private val sample = IDataTile.UVWResult()
    private val path = Path()
    private val pennants = Path()

    override fun drawAt(canvas: Canvas, x: Float, y: Float, latitude: Double, longitude: Double, tile: IDataTile, cellSize: Float) {
        tile.getUVWValue(latitude, longitude, sample)
        if (!sample.isValid) {
            return
        }
        val windSpeed = sqrt(sample.u * sample.u + sample.v * sample.v)
        val speed = if (type == ParticleMode.GUSTBARBS) sample.w else windSpeed
        var knots = (speed * KNOTS_PER_METER_PER_SECOND / 5).roundToInt() * 5
        val length = cellSize * 0.45f
        if (knots < 5 || windSpeed == 0f) {
            canvas.drawCircle(x, y, length * 0.15f, paint)
            return
        }
        // Unit vector on the screen towards where the wind comes from (the y axis points south).
        val dx = -sample.u / windSpeed
        val dy = sample.v / windSpeed
        // Feathers stand on the left of the staff as seen from its foot.
        val fx = dy
        val fy = -dx
        val feather = length * 0.4f
        val gap = length * 0.15f
        path.reset()
        pennants.reset()
        path.moveTo(x, y)
        path.lineTo(x + dx * length, y + dy * length)
        var at = length
        while (knots >= 50) {
            val bx = x + dx * at
            val by = y + dy * at
            pennants.moveTo(bx, by)
            pennants.lineTo(bx + fx * feather, by + fy * feather)
            pennants.lineTo(bx - dx * gap, by - dy * gap)
            pennants.close()
            at -= gap * 1.5f
            knots -= 50
        }
        while (knots >= 10) {
            val bx = x + dx * at
            val by = y + dy * at
            path.moveTo(bx, by)
            path.lineTo(bx + (fx + dx * 0.5f) * feather, by + (fy + dy * 0.5f) * feather)
            at -= gap
            knots -= 10
        }
        if (knots >= 5) {
            // A lone half line stands a step in from the end, so it is not read as a full one.
            if (at == length) at -= gap
            val bx = x + dx * at
            val by = y + dy * at
            path.moveTo(bx, by)
            path.lineTo(bx + (fx + dx * 0.5f) * feather / 2, by + (fy + dy * 0.5f) * feather / 2)
        }
        canvas.drawPath(path, paint)
        canvas.drawPath(pennants, fill)
    }

    private companion object {
        const val KNOTS_PER_METER_PER_SECOND = 1.943844f
    }
}
