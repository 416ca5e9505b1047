package app.forecast.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.format.DateUtils
import com.galtevia.data.ForecastData
import com.galtevia.data.Spot
import com.galtevia.data.WeatherData
import time.TimeZoneHelper

/**
 * What a wind preview draws with: its forecast (the hours of the first [maxDays] days), the days
 * chosen, its cached picture, the paints, and the day names along its top.
 */
class DayHeaderPainter(private val context: Context, spot: Spot) {
    val dayCalculator = TimeZoneHelper(spot.timeZone)
    private val timeZoneId = spot.timeZone.id
    private val density = context.resources.displayMetrics.density

    var cachedBitmap: Bitmap? = null
    /** The whole picture must be drawn again (not only the chosen days). */
    var labelsEnabled = true
    var forecastData: ForecastData? = null
    /** The width the picture was last drawn at, which a touch is mapped back with. */
    var lastIndex = 0
    var currentDay = -1
    var nextDay = -1
    var maxDays = 10
    /** The format of the day names, made again when the forecast changes. */
    var currentFormat: Int? = null

    val labelHeight = 14 * density

    val backgroundPaint = Paint().apply { color = Color.WHITE }
    val todayBackgroundPaint = Paint().apply { color = 0xFFE3E9EE.toInt() }
    val fillPaint = Paint()
    val strokePaint = Paint().apply { strokeWidth = 2 * density }
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD32F2F.toInt() }
    val borderPaint = Paint().apply { color = 0xFF9E9E9E.toInt(); strokeWidth = density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1F2A33.toInt(); textSize = 11 * density }

    /** The hours of the forecast's first [maxDays] days. */
    val forecastsForDays: List<WeatherData>
        get() {
            val result = ArrayList<WeatherData>()
            var days = 0
            var day = -1
            for (weatherData in forecastData?.getForecasts() ?: emptyList()) {
                val dayOfYear = dayCalculator.getDayOfYear(weatherData.dateUTC)
                if (dayOfYear != day) {
                    day = dayOfYear
                    if (++days > maxDays) break
                }
                result.add(weatherData)
            }
            return result
        }

    /** The name of the day starting at [startDay] between [start] and [end], bold for today. */
    fun drawDayLabel(startDay: Long, isToday: Boolean, start: Float, end: Float, canvas: Canvas) {
        if (startDay <= 0L || end <= start) return
        val format = currentFormat ?: (DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY).also { currentFormat = it }
        // The day as it is at the spot, not in the device's time zone.
        val label = DateUtils.formatDateRange(context, java.util.Formatter(StringBuilder()), startDay, startDay, format, timeZoneId).toString()
        textPaint.isFakeBoldText = isToday
        val width = textPaint.measureText(label)
        if (width > end - start) return
        canvas.drawText(label, start + (end - start - width) / 2, labelHeight - 2 * density, textPaint)
    }

    companion object {
        /** The gap between two days, in pixels. */
        @JvmField
        val spacing = 4f
    }
}
