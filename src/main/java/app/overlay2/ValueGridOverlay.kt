package app.overlay2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.galtevia.data.maps.IDataTile
import rendering.GridPointRenderer
import unnamed.ValueGridLabels

/**
 * A value grid: at each grid point the tile's value as text in the user's units (ValueGridLabels),
 * white with a dark outline. Users without Plus get no values (the grids are a Plus feature).
 */
class ValueGridOverlay(private val config: OverlayConfig, context: Context) : GridPointRenderer {

    private val labels = ValueGridLabels(config.type, config.formatter)
    private val density = context.resources.displayMetrics.scaledDensity
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textSize = 12f * density
        textAlign = Paint.Align.CENTER
    }
    private val outline = Paint(text).apply {
        color = 0xB3000000.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
    }

    override fun drawAt(canvas: Canvas, x: Float, y: Float, latitude: Double, longitude: Double, tile: IDataTile, cellSize: Float) {
        if (!config.isPlusUser) {
            return
        }
        val label = labels.formatValueAt(latitude, longitude, tile) ?: return
        // Centred on the point: the baseline sits half the text's height below it.
        val baseline = y - (text.ascent() + text.descent()) / 2
        canvas.drawText(label, x, baseline, outline)
        canvas.drawText(label, x, baseline, text)
    }
}
