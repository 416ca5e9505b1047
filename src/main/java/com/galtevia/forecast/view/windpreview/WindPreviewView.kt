/*
 * Draws a horizontal strip of wind bars, one column per forecast and grouped by day, through a
 * DayHeaderPainter model that holds the paints, the day state and a cached bitmap. setSpot must
 * run first, because every other setter, drawing and touch handling do nothing while the model is
 * null. Setters set labelsEnabled so the next onDraw repaints everything, and onDraw clears it
 * afterwards. A tap maps its x to a day of year, marks that day as selected and pushes a
 * HorizonSelection to the listener's view model.
 */
package com.galtevia.forecast.view.windpreview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import colors.windSpeedColor
import com.galtevia.data.ForecastData
import com.galtevia.data.Spot
import com.galtevia.forecast.ChartParameter
import com.galtevia.forecast.FragmentSpotForecastList
import com.galtevia.forecast.HorizonSelection
import app.forecast.chart.DayHeaderPainter
import preview.WindPreviewListener
import java.util.Date
import kotlin.math.min

class WindPreviewView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Paints into the model's cached bitmap and then copies that bitmap onto the screen canvas; if
     * no bitmap exists, it paints straight onto the screen canvas.
     */
    override fun onDraw(canvas: Canvas) {

        model?.let {

            val newWidth = width
            val newHeight = height

            if (newWidth <= 0 || newHeight <= 0) return

            // layout changed ?
            var bm = it.cachedBitmap
            var bCanvas: Canvas = canvas


            // A missing bitmap or a size change needs a new bitmap, and the new blank bitmap
            // forces a full repaint.
            if (bm == null || bm.width != newWidth || bm.height != newHeight) {
                it.labelsEnabled = true

                // create new bitmap if necessary because of size change
                var newBm: Bitmap? = null
                try {
                    // On OutOfMemoryError newBm stays null, and the cache is cleared so that the
                    // direct-to-canvas path is used.
                    newBm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                } catch (e: OutOfMemoryError) {
                    // IGNORE
                }

                it.cachedBitmap = newBm
                bm = newBm
            }

            if (bm != null) {
                // clear part of canvas - labels only
                if (it.labelsEnabled) bm.eraseColor(it.backgroundPaint.color)
                bCanvas = Canvas(bm)
            } else {
                // no bitmap possible => no caching
                it.labelsEnabled = true
            }

            // access data
            val forecastData = it.forecastData
            if (forecastData != null) {
                // indexAt reads this width to map a touch x back to a forecast.
                it.lastIndex = newWidth
                val forecasts = it.forecastsForDays

                // prepare data for background color
                val n = forecasts.size
                val dayFrames = mutableListOf<Int>()
                var currentDayOfYear = -1
                for (f in it.forecastsForDays) {
                    val doy = it.dayCalculator.getDayOfYear(f.dateUTC)
                    // Only consecutive repeats are skipped, so dayFrames.size counts the day
                    // changes in the list.
                    if (doy == currentDayOfYear) continue

                    dayFrames.add(doy)
                    currentDayOfYear = doy
                }

                val days = dayFrames.size

                // The width left after the gaps between days is split evenly over all forecasts;
                // with width 1000, 3 days, spacing 10 and 49 forecasts, (1000 - 20) / 49 = 20.
                val hourWidth = (newWidth - DayHeaderPainter.spacing * (days - 1)) / n
                val dm = Resources.getSystem().displayMetrics
                // Alert circles get a diameter of the column width or 6 dp, whichever is smaller.
                val radius = min(hourWidth, dm.density * 6) / 2

                // draw day backgrounds
                val usableHeight = newHeight - it.labelHeight - dm.density * 2 - 0 - 0 -  2 * radius - 2 * dm.density
                var dayIndex = 0
                var currentDay = -1
                for (i in 0 until n) {
                    val (timestamp, windMin, windMax) = forecasts[i]

                    val doy = it.dayCalculator.getDayOfYear(timestamp)

                    if (doy != currentDay) {
                        // if day changed update the view

                        dayIndex++
                        currentDay = doy
                    }

                    val hourOfDay = i
                    // Each new day shifts x right by one more gap. Without a full repaint, only
                    // the current and the next selected day are redrawn.
                    val x = hourOfDay * hourWidth + (dayIndex - 1) * DayHeaderPainter.spacing

                    // hide unselected days in wind preview and render if
                    // they are currently selected or if label changes
                    if (doy != it.currentDay && doy != it.nextDay && !it.labelsEnabled) continue

                    // draw background according to wind speed

                    // draw weak minimum wind as background
                    it.fillPaint.color = windSpeedColor(windMin)
                    // Wind is clamped at 52, so with usableHeight 200 and windMin 26 the bar rises
                    // 100 px from the bottom; the area above the bar takes the day's background
                    // paint.
                    val top = usableHeight * (min(windMin, 52f)) / 52f
                    bCanvas.drawRect(
                        x,
                        0f,
                        x + hourWidth,
                        newHeight - top,
                        if (doy == it.currentDay)
                            it.todayBackgroundPaint
                        else
                            it.backgroundPaint
                    )

                    // draw minimum wind... not to use original max here!
                    bCanvas.drawRect(
                        x,
                        newHeight - top,
                        x + hourWidth,
                        newHeight.toFloat(),
                        it.fillPaint
                    )

                    // draw wind maximum as line if useful (otherwise maximum == minimum)
                    if (!windMax.isNaN() && windMax != windMin) {
                        // The max line is drawn at the same scale, so it sits above the min bar.
                        val top = usableHeight * (min(windMax, 52f)) / 52f
                        it.strokePaint.color = windSpeedColor(windMax)
                        bCanvas.drawLine(
                            x,
                            newHeight - top,
                            x + hourWidth,
                            newHeight - top,
                            it.strokePaint
                        )
                    }

                    // draw circle if there's an active alert
                    if (forecastData.isWindAlertConfigMatch(forecasts[i])) {
                        // Circles sit in the row just under the labels, starting at the column's
                        // left edge.
                        bCanvas.drawCircle(
                            x + radius,
                            2 * dm.density + it.labelHeight + 0 + 0 + radius,
                            radius,
                            it.linePaint
                        )
                    }
                }

                // prepare lines between days
                val coords = FloatArray(4 * dayIndex)
                // The array is sized for one line per day, but lines are only written from the
                // second day on during a full repaint, so coordIndex limits what drawLines reads.
                var coordIndex = 0
                val halfSpacing = DayHeaderPainter.spacing / 2
                var start = 0f
                dayIndex = 0
                val today = it.dayCalculator.getDayOfYear(Date().time)
                val viewModelForecastsSize = forecasts.size
                var startDay = -1L
                currentDayOfYear = -1
                for (i in 0 until viewModelForecastsSize) {
                    val forecast = forecasts[i]
                    val doy = it.dayCalculator.getDayOfYear(forecast.dateUTC)

                    if (currentDayOfYear != doy) {
                        // if day changed update the view

                        ++dayIndex
                        val x = i * hourWidth + (dayIndex - 1) * DayHeaderPainter.spacing
                        // only draw line if this is not the first day and labels are enabled
                        if (dayIndex > 1 && it.labelsEnabled) {
                            coords[coordIndex++] = x - halfSpacing
                            coords[coordIndex++] = 0f
                            coords[coordIndex++] = x - halfSpacing
                            coords[coordIndex++] = newHeight.toFloat()
                        }

                        val invisibleSpacingIfNotFirstDay = if (dayIndex > 1) DayHeaderPainter.spacing else 0f

                        // Each day change closes the previous day's label. On the first change
                        // startDay is -1 and the span runs from 0 to 0.
                        it.drawDayLabel(
                            startDay,
                            today == currentDayOfYear,
                            start,
                            x - invisibleSpacingIfNotFirstDay,
                            bCanvas
                        )
                        // The next label starts at the first column of the new day.
                        start = x
                        startDay = forecast.dateUTC
                        currentDayOfYear = doy

                    }
                }

                // days are drawn above
                // paint last day
                it.drawDayLabel(
                    startDay,
                    today == currentDayOfYear,
                    start,
                    newWidth.toFloat(),
                    bCanvas
                )

                // draw lines for days
                bCanvas.drawLines(coords, 0, coordIndex, it.borderPaint)

                // background drawn, remove flag
                it.labelsEnabled = false
            }

            // draw cached image
            it.cachedBitmap?.let { cached ->
                canvas.drawBitmap(cached, 0f, 0f, null)
            }

        }
    }

    private var model: DayHeaderPainter? = null
    private var listener: WindPreviewListener? = null


    /**
     * Every event is consumed, so the view also gets the ACTION_UP that ends the gesture.
     * Selection happens only on ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)

        if (event != null && event.actionMasked == MotionEvent.ACTION_UP) {
            performClick()
            // This returns a day of year, or -1 if there is no model or no data.
            val selectedIndex = indexAt(event.x)
            if (selectedIndex != -1) {
                setSelectedDay(selectedIndex)
                // need timestamp not doy
                model?.let { model ->
                    val timestamp = model.forecastsForDays.firstOrNull {
                        model.dayCalculator.getDayOfYear(it.dateUTC) == selectedIndex
                    }?.dateUTC
                    // The listener is cast to FragmentSpotForecastList, and the selection is sent
                    // with the first forecast timestamp of the tapped day.
                    timestamp?.let { t ->
                        listener?.let {
                            (it as FragmentSpotForecastList).apply {
                                scrolling = true
                                viewModel.horizonSelection.update(
                                    HorizonSelection(
                                        t,
                                        selectedIndex,
                                        ChartParameter.WIND_PREVIEW,
                                        true
                                    )
                                )
                            }
                        }
                    }

                }
            }
            return true
        }
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * Takes a day of year. The previously selected day becomes nextDay so that both days count as
     * selected during partial redraws.
     */
    private fun setSelectedDay(day: Int) {
        model?.let {
            val currentDay = it.currentDay
            if (day != currentDay) {
                it.nextDay = currentDay
                it.currentDay = day
                it.labelsEnabled = true
                postInvalidateOnAnimation()
            }
        }


    }

    private fun indexAt(x: Float): Int {
        return model?.let {
            val forecasts = it.forecastsForDays
            if (forecasts.isNotEmpty() && it.lastIndex > 0) {
                // The x position maps to a forecast in proportion to the whole drawn width; with
                // width 1000, 49 forecasts and x 500, index 24. The index is then clamped to the
                // list bounds.
                val index = (x / it.lastIndex * forecasts.size).toInt()
                val safeIndex = Math.max(0, Math.min(index, forecasts.size - 1))
                it.dayCalculator.getDayOfYear(forecasts[safeIndex].dateUTC)
            } else {
                -1
            }
        } ?: -1
    }

    fun setListener(listener: WindPreviewListener?) {
        this.listener = listener
    }

    fun setSpot(spot: Spot) {
        // A new model drops any earlier bitmap, selection and data.
        model = DayHeaderPainter(context, spot)
    }

    /**
     * This and the setters below only flag a full repaint and do not invalidate the view.
     */
    fun setMaxDays(maxDays: Int) {
        model?.let {
            it.maxDays = maxDays
            // labels are now completely invalid
            it.labelsEnabled = true
        }

    }


    fun setDayBackgroundColor(color: Int) {
        model?.let {
            it.backgroundPaint.color = color

            // background color changed
            it.labelsEnabled = true
        }
    }


    fun setForecastData(forecastData: ForecastData) {
        model?.let {
            it.forecastData = forecastData
            // Clearing currentFormat makes the model rebuild it for the new data.
            it.currentFormat = null
            it.labelsEnabled = true
        }
    }
}
