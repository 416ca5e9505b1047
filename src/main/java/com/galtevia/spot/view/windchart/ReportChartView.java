/*
 * Paints a time-series chart held by a ChartRenderer. onDraw derives a plot rectangle from the
 * overlays' insets and renders the background, overlays and each series into a bitmap kept on the
 * renderer. It then copies that bitmap to the screen and, while the renderer's panel time has not
 * passed, draws a marker line and a tooltip box for the hour nearest the touch point. The cached
 * rectangle and bitmap are cleared when the view size changes, when the view is detached and when
 * a chart is set, so the next draw rebuilds them. The two-argument constructor reads theme colours
 * into a Palette.
 */
package com.galtevia.spot.view.windchart;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import unnamed.CanvasOverlay;
import unnamed.ChartInteractionListener;
import unnamed.ChartPanel;
import unnamed.ChartRenderer;
import unnamed.ChartSeriesLayer;
import com.galtevia.data.WeatherData;
import unnamed.Measure;
import unnamed.Palette;
import unnamed.Range;
import unnamed.TooltipProvider;
import unnamed.TouchDispatcher;

public final class ReportChartView extends View {

    public static final int STABILITY;

    /**
     * Null until setChart is called, and while it is null onDraw draws nothing.
     */
    public ChartRenderer chart = null;
    /**
     * Filled only by onSizeChanged, so both are 0 before the first layout, and onDraw then skips
     * all drawing.
     */
    public int width = 0;
    public int height = 0;

    /**
     * Only stored and returned here.
     */
    public ChartInteractionListener onInteractionListener = null;

    /**
     * Stays null with the one-argument constructor, and also when the theme or the styled
     * attributes are unavailable.
     */
    public Palette colorDefinitions = null;

    static {
        STABILITY = 0;
    }

    public ReportChartView(Context context) {
        super(context);
    }

    public ReportChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Every colour attribute that the layout or theme leaves out falls back to black.
        int fallbackColor = Color.BLACK;
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme == null) {
                // Returning here leaves colorDefinitions null.
                return;
            }
            TypedArray attributes = theme.obtainStyledAttributes(attributeSet, com.galtevia.R.styleable.ReportChartView, 0, 0);
            if (attributes == null) {
                return;
            }
            int gradientEndColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartGradientEnd, fallbackColor);
            int gradientStartColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartGradientStart, fallbackColor);
            int heightSecondaryColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartHeightSecondary, fallbackColor);
            int panelBorderColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartPanelBorder, fallbackColor);
            int panelBackgroundColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartPanelBackground, fallbackColor);
            int markerColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartMarker, fallbackColor);
            int windSecondaryColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartWindSecondary, fallbackColor);
            int windPrimaryColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartWindPrimary, fallbackColor);
            int heightColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartHeight, fallbackColor);
            int airPressureColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartAirPressure, fallbackColor);
            int panelTextColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartPanelText, fallbackColor);
            int temperatureColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartTemperature, fallbackColor);
            int borderColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartBorder, fallbackColor);
            int axisTextColor = attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartAxisText, fallbackColor);
            // The thirteen zone colours are added in order 0 to 12, so a zone's index in this list
            // equals its number.
            ArrayList windColors = new ArrayList();
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone0, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone1, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone2, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone3, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone4, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone5, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone6, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone7, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone8, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone9, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone10, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone11, fallbackColor)));
            windColors.add(Integer.valueOf(attributes.getColor(com.galtevia.R.styleable.ReportChartView_reportChartZone12, fallbackColor)));
            // Recycled only after the last getColor call; the Palette receives plain int values
            // and the list, not the TypedArray.
            attributes.recycle();
            // The Palette takes its colours by position, so this argument order has to match its
            // constructor exactly.
            this.colorDefinitions = new Palette(gradientEndColor, gradientStartColor, heightSecondaryColor, panelBorderColor, panelBackgroundColor, markerColor, windSecondaryColor, windPrimaryColor, heightColor, airPressureColor, panelTextColor, temperatureColor, borderColor, axisTextColor, windColors);
        }
    }

    public final ChartRenderer getChart() {
        return this.chart;
    }

    public final Palette getColorDefinitions() {
        return this.colorDefinitions;
    }

    public final ChartInteractionListener getOnInteractionListener() {
        return this.onInteractionListener;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChartRenderer chartRenderer = this.chart;
        if (chartRenderer != null) {
            // Dropping the cached rectangle and bitmap releases the bitmap, and the next draw
            // after reattaching rebuilds both.
            chartRenderer.chartArea = null;
            chartRenderer.bitmap = null;
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Starts as the view's canvas and is swapped for a canvas over the cached bitmap when one
        // can be made.
        Canvas drawCanvas = canvas;
        ChartRenderer chartRenderer = this.chart;
        if (chartRenderer != null) {
            int viewWidth = this.width;
            int viewHeight = this.height;
            ArrayList<CanvasOverlay> overlays = chartRenderer.overlays;
            // A new view size invalidates the cached chart area and bitmap.
            if (viewWidth != chartRenderer.width || viewHeight != chartRenderer.height) {
                chartRenderer.chartArea = null;
                chartRenderer.bitmap = null;
                chartRenderer.width = viewWidth;
                chartRenderer.height = viewHeight;
            }
            RectF chartArea = chartRenderer.chartArea;
            if (chartArea == null) {
                // The plot keeps at least 5 dp from each edge of the view; at density 2 that is 10
                // px.
                float minInset = Resources.getSystem().getDisplayMetrics().density * 5.0f;
                float leftInset = 0.0f;
                float bottomInset = 0.0f;
                float topInset = 0.0f;
                float rightInset = 0.0f;
                // Each side takes the largest inset that any overlay asks for, since all overlays
                // share one plot rectangle.
                for (CanvasOverlay canvasOverlay : overlays) {
                    Measure insets = canvasOverlay.getRenderer();
                    bottomInset = Math.max(insets.bottom, bottomInset);
                    topInset = Math.max(insets.top, topInset);
                    leftInset = Math.max(insets.left, leftInset);
                    rightInset = Math.max(insets.right, rightInset);
                }
                // Example: a 400 by 300 view at density 2, with overlay insets left 40, right 10,
                // top 0 and bottom 30, gives the rectangle 40, 10, 390, 270. Each side is clamped
                // to at least the minimum inset.
                chartArea = new RectF(Math.max(minInset, leftInset), Math.max(minInset, topInset), Math.max(minInset, viewWidth - rightInset), Math.max(minInset, viewHeight - bottomInset));
                chartRenderer.chartArea = chartArea;
            }
            // A zero width or height skips all drawing, the tooltip panel included.
            if ((chartRenderer.width == 0 || chartRenderer.height == 0) ? false : true) {
                // Background, overlays and series are rendered only while no bitmap is cached, and
                // later frames just copy the cached image. Changes to the renderer's data
                // therefore show only after the bitmap is cleared, except when allocation failed,
                // in which case this block runs again on every frame.
                if (chartRenderer.bitmap == null) {
                    try {
                        chartRenderer.bitmap = Bitmap.createBitmap(chartRenderer.width, chartRenderer.height, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError unused) {
                        // without a bitmap the chart is drawn straight onto the view's canvas
                    }
                    if (chartRenderer.bitmap != null) {
                        drawCanvas = new Canvas(Objects.requireNonNull(chartRenderer.bitmap));
                    }
                    // Background first, then overlays in list order, then series, so each later
                    // layer paints over the earlier ones.
                    chartRenderer.drawBackground(drawCanvas, chartArea);
                    Iterator<CanvasOverlay> overlayIterator = overlays.iterator();
                    while (overlayIterator.hasNext()) {
                        overlayIterator.next().draw(drawCanvas, chartArea);
                    }
                    Iterator<ChartSeriesLayer> seriesIterator = chartRenderer.series.iterator();
                    while (seriesIterator.hasNext()) {
                        ChartSeriesLayer chartSeriesLayer = seriesIterator.next();
                        Range range = chartSeriesLayer.range;
                        long endTime = chartSeriesLayer.endTime;
                        long startTime = chartSeriesLayer.startTime;
                        Function1 valueSelector = chartSeriesLayer.valueSelector;
                        List hours = chartSeriesLayer.hours;
                        // Each line segment takes four floats, and each hour adds at most one
                        // segment, to its previous hour, so n hours need 4 * (n - 1) slots. The
                        // series must therefore hold at least one hour for the array size to be
                        // valid.
                        float[] linePoints = new float[(hours.size() * 4) - 4];
                        int hourCount = hours.size();
                        int pointCount = 0;
                        for (int hourIndex = 0; hourIndex < hourCount; hourIndex++) {
                            WeatherData forecastHour = (WeatherData) hours.get(hourIndex);
                            long hourTime = ((WeatherData) hours.get(hourIndex)).getDateUTC();
                            // Hours further apart than this are not joined by a line.
                            WeatherData previousHour = null;
                            // This loop never gets past its first candidate: it stops on a gap or
                            // a missing value, or otherwise takes that hour. previousHour is thus
                            // either hour hourIndex - 1 or null.
                            for (int previousIndex = hourIndex - 1; -1 < previousIndex; previousIndex--) {
                                WeatherData candidate = (WeatherData) hours.get(previousIndex);
                                if (Math.abs(hourTime - candidate.getDateUTC()) >= 10860000L || valueSelector.invoke(candidate) == null) {
                                    break;
                                }
                                if (((Float) valueSelector.invoke(candidate)) != null) {
                                    previousHour = candidate;
                                    break;
                                }
                            }
                            // The selector must return a Float or null. A null value adds neither
                            // a dot nor a segment for this hour, which leaves a gap in the line.
                            Number boxedValue = (Float) valueSelector.invoke(forecastHour);
                            if (boxedValue != null) {
                                float value = boxedValue.floatValue();
                                long time = forecastHour.getDateUTC();
                                float areaLeft = chartArea.left;
                                // x is linear in time across the plot. With left 40, right 390,
                                // startTime 0, endTime 1000 and time 250, x is 350 * 250 / 1000 +
                                // 40 = 127.5.
                                float x = (((chartArea.right - areaLeft) * (time - startTime)) / (endTime - startTime)) + areaLeft;
                                // With no usable previous hour, this value starts no segment
                                // itself. If the next hour is close and has a value, the segment
                                // is added when that hour is handled, because it will find this
                                // one as its previous hour.
                                if (previousHour == null) {
                                    long searchTime = ((WeatherData) hours.get(hourIndex)).getDateUTC();
                                    int searchCount = hours.size();
                                    WeatherData nextHour = null;
                                    // Like the backward search, this loop stops at its first
                                    // candidate, so only hour hourIndex + 1 is examined.
                                    for (int nextIndex = hourIndex + 1; nextIndex < searchCount; nextIndex++) {
                                        WeatherData candidate = (WeatherData) hours.get(nextIndex);
                                        if (Math.abs(searchTime - candidate.getDateUTC()) >= 10860000L || valueSelector.invoke(candidate) == null) {
                                            break;
                                        }
                                        if (((Float) valueSelector.invoke(candidate)) != null) {
                                            nextHour = candidate;
                                            break;
                                        }
                                    }
                                    // a value without neighbours is drawn as a dot
                                    if (nextHour == null) {
                                        float dotRadius = Resources.getSystem().getDisplayMetrics().density * 1.0f;
                                        float areaBottom = chartArea.bottom;
                                        float areaSpan = chartArea.top - areaBottom;
                                        float rangeMin = range.min;
                                        // y is linear in value, with range.min at the bottom and
                                        // range.max at the top. With top 10, bottom 270, a range
                                        // of 0 to 20 and value 5, y is 5 * (10 - 270) / 20 + 270 =
                                        // 205.
                                        drawCanvas.drawCircle(x, (((value - rangeMin) * areaSpan) / (range.max - rangeMin)) + areaBottom, dotRadius, chartSeriesLayer.pointPaint);
                                    }
                                    continue;
                                }
                                // The backward search only keeps an hour whose value was not null.
                                Number previousBoxedValue = (Float) valueSelector.invoke(previousHour);
                                if (previousBoxedValue != null) {
                                    float previousValue = previousBoxedValue.floatValue();
                                    long previousTime = previousHour.getDateUTC();
                                    float previousAreaLeft = chartArea.left;
                                    float previousX = (((chartArea.right - previousAreaLeft) * (previousTime - startTime)) / (endTime - startTime)) + previousAreaLeft;
                                    float areaBottom = chartArea.bottom;
                                    float areaTop = chartArea.top;
                                    float rangeMin = range.min;
                                    float rangeMax = range.max;
                                    // Each segment is written as previous x, previous y, current
                                    // x, current y, and pointCount then moves on by four.
                                    linePoints[pointCount] = previousX;
                                    linePoints[pointCount + 1] = (((previousValue - rangeMin) * (areaTop - areaBottom)) / (rangeMax - rangeMin)) + areaBottom;
                                    int endYIndex = pointCount + 3;
                                    linePoints[pointCount + 2] = x;
                                    pointCount += 4;
                                    linePoints[endYIndex] = (((value - rangeMin) * (areaTop - areaBottom)) / (rangeMax - rangeMin)) + areaBottom;
                                }
                            }
                        }
                        if (pointCount > 0) {
                            // Only the filled part of the array is drawn: pointCount floats, which
                            // is pointCount / 4 segments.
                            drawCanvas.drawLines(linePoints, 0, pointCount, chartSeriesLayer.linePaint);
                        }
                    }
                }
                // Once a bitmap exists it is copied at the origin on every frame. Without one,
                // everything above was drawn straight onto the view's canvas.
                Bitmap bitmap = chartRenderer.bitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                }
                // The tooltip goes onto the view's canvas and never into the bitmap, so the cached
                // chart stays unchanged. It is drawn only while panelVisibleUntil is at or after
                // the current wall-clock time.
                if (chartRenderer.panelVisibleUntil >= System.currentTimeMillis()) {
                    ChartPanel chartPanel = chartRenderer.panel;
                    if (chartPanel != null) {
                        float touchX = chartRenderer.touchX;
                        float touchY = chartRenderer.touchY;
                        Paint textPaint = chartPanel.textPaint;
                        Paint titlePaint = chartPanel.titlePaint;
                        float padding = chartPanel.padding;
                        float lineHeight = chartPanel.lineHeight;
                        RectF box = chartPanel.box;
                        List panelHours = chartPanel.hours;
                        // panelHours must hold at least one hour. Its first and last times set the
                        // span used both for the touch mapping and for the marker line.
                        long firstTime = ((WeatherData) panelHours.get(0)).getDateUTC();
                        long lastTime = ((WeatherData) panelHours.get(panelHours.size() - 1)).getDateUTC();
                        TooltipProvider tooltipProvider = chartPanel.valueProvider;
                        long spanStart = ((WeatherData) panelHours.get(0)).getDateUTC();
                        long spanEnd = ((WeatherData) panelHours.get(panelHours.size() - 1)).getDateUTC();
                        // time at the touched x position
                        long touchTime = ((long) (((touchX - chartArea.left) / chartArea.width()) * (spanEnd - spanStart))) + spanStart;
                        Iterator hourIterator = panelHours.iterator();
                        // Example: with plot left 40, width 350, touchX 215 and a span of 0 to
                        // 36000, touchTime is 18000. bestDistance starts at touchTime rather than
                        // the largest long, and the test is strict, so an hour is taken only when
                        // it is closer than touchTime and its provider reports a value. An hour at
                        // 0, for instance, is 18000 away and is not taken. Ties keep the earlier
                        // hour in list order.
                        long bestDistance = touchTime;
                        WeatherData nearestHour = null;
                        while (hourIterator.hasNext()) {
                            WeatherData candidate = (WeatherData) hourIterator.next();
                            long candidateTime = candidate.getDateUTC();
                            boolean hasValue = tooltipProvider.hasValue(candidate);
                            long offset = candidateTime - touchTime;
                            if (Math.abs(offset) < bestDistance && hasValue) {
                                bestDistance = Math.abs(offset);
                                nearestHour = candidate;
                            }
                        }
                        if (nearestHour != null) {
                            long nearestTime = nearestHour.getDateUTC();
                            float areaLeft = chartArea.left;
                            // The marker x uses the panel's first and last hour as its time span,
                            // the same span that produced touchTime.
                            float markerX = (((chartArea.right - areaLeft) * (nearestTime - firstTime)) / (lastTime - firstTime)) + areaLeft;
                            canvas.drawLine(markerX, chartArea.top, markerX, chartArea.bottom, chartPanel.linePaint);
                            String title = chartPanel.timeFormat.format(Long.valueOf(nearestTime));
                            float textWidth = Math.max(titlePaint.measureText(title), 0.0f);
                            String[] labels = tooltipProvider.getLabels(nearestHour);
                            int labelCount = labels.length;
                            // One line is reserved for the title and one for each label, null
                            // labels included. With three labels and a line height of 20, the text
                            // is 80 high.
                            float textHeight = lineHeight + 0.0f;
                            for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
                                String label = labels[labelIndex];
                                if (label != null) {
                                    // The box width follows the widest of the title and the
                                    // non-null labels.
                                    textWidth = Math.max(textPaint.measureText(label), textWidth);
                                }
                                textHeight += lineHeight;
                            }
                            float doublePadding = 2.0f * padding;
                            float boxWidth = Math.max(0.0f, textWidth + doublePadding);
                            float margin = chartPanel.margin;
                            // The box goes left of both the touch point and the marker, with a
                            // margin on each side. With touchX 215, marker 220, margin 8 and width
                            // 100: min(207, 220) is 207, then 207 - 100 - 8 gives 99. Its bottom
                            // edge ends up at touchY plus verticalOffset.
                            float boxLeft = (Math.min(touchX - margin, markerX) - boxWidth) - margin;
                            float boxTop = ((touchY + chartPanel.verticalOffset) - textHeight) - doublePadding;
                            // the box goes left of the touch point unless it would leave the chart there
                            if (boxLeft < chartArea.left && touchX + boxWidth < chartArea.right) {
                                // On the right side, the box starts one margin past whichever is
                                // further right, touchX plus margin or the marker. It never starts
                                // left of the plot.
                                boxLeft = Math.max(Math.max(touchX + margin, markerX) + margin, chartArea.left);
                            }
                            box.set(boxLeft, boxTop, boxLeft + boxWidth, textHeight + boxTop + doublePadding);
                            float boxRight = box.right;
                            float areaRight = chartArea.right;
                            // The box is then pushed back inside the plot, right edge first and
                            // then left, so a box wider than the plot ends flush with its left
                            // edge. Vertically, top comes first and then bottom, so a box taller
                            // than the plot ends flush with its bottom edge.
                            if (boxRight > areaRight) {
                                box.offset(areaRight - boxRight, 0.0f);
                            }
                            float boxLeftEdge = box.left;
                            float areaLeftEdge = chartArea.left;
                            if (boxLeftEdge < areaLeftEdge) {
                                box.offset(areaLeftEdge - boxLeftEdge, 0.0f);
                            }
                            float boxTopEdge = box.top;
                            float areaTop = chartArea.top;
                            if (boxTopEdge < areaTop) {
                                box.offset(0.0f, areaTop - boxTopEdge);
                            }
                            float boxBottom = box.bottom;
                            float areaBottom = chartArea.bottom;
                            if (boxBottom > areaBottom) {
                                box.offset(0.0f, areaBottom - boxBottom);
                            }
                            // Fill first, then the border over the same rectangle.
                            canvas.drawRect(box, chartPanel.backgroundPaint);
                            canvas.drawRect(box, chartPanel.borderPaint);
                            // The title baseline sits padding plus titleAscent below the box top.
                            // The first label is titleHeight lower and each next one a line height
                            // lower, so a null label leaves an empty row.
                            float titleBaseline = box.top + padding + chartPanel.titleAscent;
                            canvas.drawText(title, box.left + padding, titleBaseline, titlePaint);
                            float labelBaseline = titleBaseline + chartPanel.titleHeight;
                            for (String label : labels) {
                                if (label != null) {
                                    canvas.drawText(label, box.left + padding, labelBaseline, textPaint);
                                }
                                labelBaseline += lineHeight;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // onDraw compares these with the renderer's stored size to decide whether its cache is
        // stale.
        this.width = width;
        this.height = height;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public final void setChart(ChartRenderer chartRenderer) {
        this.chart = chartRenderer;
        if (chartRenderer != null) {
            // Clearing the cache makes the next draw rebuild the rectangle and bitmap for this
            // view, even if the renderer still holds ones from an earlier draw.
            chartRenderer.chartArea = null;
            chartRenderer.bitmap = null;
        }
        // The touch listener is installed on every call, including one with a null chart, and
        // replaces any earlier listener.
        setOnTouchListener(new TouchDispatcher(this, (byte) 3));
    }

    public final void setColorDefinitions(Palette palette) {
        this.colorDefinitions = palette;
    }

    public final void setOnInteractionListener(ChartInteractionListener chartInteractionListener) {
        this.onInteractionListener = chartInteractionListener;
    }
}
