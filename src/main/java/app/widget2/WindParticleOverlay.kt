package app.widget2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.galtevia.data.maps.IDataTile
import com.galtevia.data.maps.MercatorMeter
import rendering.OverlayLayer
import rendering.pixelToLatLon
import java.util.Random
import kotlin.math.sqrt

/**
 * Animated wind particles: short-lived particles that drift with the tile's wind (u east, v north)
 * and leave a short trail. Each [step] moves them (on the view's worker thread); [draw] draws the
 * last step's trails. Light particles over the dark ([dark]) map, dark ones over the light map.
 */
class WindParticleOverlay(context: Context, dark: Boolean) : OverlayLayer {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (dark) 0xCCFFFFFF.toInt() else 0xB3000000.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        strokeCap = Paint.Cap.ROUND
    }
    private val random = Random()
    private val sample = IDataTile.UVWResult()
    private val latLon = DoubleArray(2)

    // What the last draw showed; the steps move the particles over it.
    private var tile: IDataTile? = null
    private var width = 0
    private var height = 0
    private var southWest: MercatorMeter? = null
    private var northEast: MercatorMeter? = null

    // Per particle: x, y, and its remaining steps.
    private var particleX = FloatArray(0)
    private var particleY = FloatArray(0)
    private var age = IntArray(0)
    // Trails of the last step, four floats a line.
    private var lines = FloatArray(0)
    private var lineCount = 0

    override fun isAnimated(): Boolean = true

    @Synchronized
    override fun updateBounds(southWest: MercatorMeter?, northEast: MercatorMeter?) {
        if (southWest != this.southWest || northEast != this.northEast) {
            this.southWest = southWest
            this.northEast = northEast
            // A moved map drops the trails: they belong to the old positions.
            reset()
        }
    }

    @Synchronized
    override fun draw(
        canvas: Canvas, width: Int, height: Int, tile: IDataTile, zoom: Float,
        southWest: MercatorMeter, northEast: MercatorMeter
    ) {
        this.tile = tile
        if (width != this.width || height != this.height) {
            this.width = width
            this.height = height
            reset()
        }
        updateBounds(southWest, northEast)
        if (lineCount > 0) {
            canvas.drawLines(lines, 0, lineCount * 4, paint)
        }
    }

    @Synchronized
    override fun step() {
        val tile = tile ?: return
        val southWest = southWest ?: return
        val northEast = northEast ?: return
        if (width <= 0 || height <= 0) {
            return
        }
        // At 10 m/s a particle moves about 2 px a step, some 50 px a second (a step every 45 ms),
        // on a 1000 px wide view.
        val pixelsPerMeterPerSecond = width / 1000f * 0.22f
        lineCount = 0
        for (i in particleX.indices) {
            if (age[i] <= 0) {
                respawn(i)
                continue
            }
            pixelToLatLon(particleX[i], particleY[i], width, height, southWest, northEast, latLon)
            tile.getUVWValue(latLon[0], latLon[1], sample)
            val speed = sqrt(sample.u * sample.u + sample.v * sample.v)
            if (!sample.isValid || speed == 0f) {
                respawn(i)
                continue
            }
            val x = particleX[i] + sample.u * pixelsPerMeterPerSecond
            val y = particleY[i] - sample.v * pixelsPerMeterPerSecond
            lines[lineCount * 4] = particleX[i]
            lines[lineCount * 4 + 1] = particleY[i]
            lines[lineCount * 4 + 2] = x
            lines[lineCount * 4 + 3] = y
            lineCount++
            particleX[i] = x
            particleY[i] = y
            age[i]--
            if (x < 0 || y < 0 || x >= width || y >= height) {
                respawn(i)
            }
        }
    }

    private fun reset() {
        // One particle for every 1,500 square pixels, at most 4,000.
        val count = if (width <= 0 || height <= 0) 0 else minOf(4000, width * height / 1500)
        particleX = FloatArray(count)
        particleY = FloatArray(count)
        age = IntArray(count)
        lines = FloatArray(count * 4)
        lineCount = 0
        for (i in 0 until count) {
            respawn(i)
            // Spread the first ages so the particles do not all vanish at once.
            age[i] = random.nextInt(MAX_AGE) + 1
        }
    }

    private fun respawn(i: Int) {
        particleX[i] = random.nextFloat() * width
        particleY[i] = random.nextFloat() * height
        age[i] = MAX_AGE / 2 + random.nextInt(MAX_AGE / 2)
    }

    private companion object {
        const val MAX_AGE = 60
    }
}
