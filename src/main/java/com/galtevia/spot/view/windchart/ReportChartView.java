package com.galtevia.spot.view.windchart;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

/**
 * Draws a ChartRenderer. Cached chart area and bitmap on the renderer are rebuilt whenever size or
 * chart changes.
 */
public final class ReportChartView extends View {

    public static final int STABILITY;

    public ChartRenderer chart = null;
    public int width = 0;
    public int height = 0;

    public ChartInteractionListener onInteractionListener = null;

    public Palette colorDefinitions = null;

    static {
        STABILITY = 0;
    }

    public ReportChartView(Context context) {
        super(context);
    }

    public ReportChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Opaque black is the fallback for every colour attribute. A null context, theme or typed
        // array leaves colorDefinitions null.
        int i = -16777216;
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme == null) {
                return;
            }
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, com.galtevia.R.styleable.ReportChartView, 0, 0);
            if (obtainStyledAttributes == null) {
                return;
            }
            int color = obtainStyledAttributes.getColor(3, i);
            int color2 = obtainStyledAttributes.getColor(4, i);
            int color3 = obtainStyledAttributes.getColor(6, i);
            int color4 = obtainStyledAttributes.getColor(9, i);
            int color5 = obtainStyledAttributes.getColor(8, i);
            int color6 = obtainStyledAttributes.getColor(7, i);
            int color7 = obtainStyledAttributes.getColor(13, i);
            int color8 = obtainStyledAttributes.getColor(12, i);
            int color9 = obtainStyledAttributes.getColor(5, i);
            int color10 = obtainStyledAttributes.getColor(0, i);
            int color11 = obtainStyledAttributes.getColor(10, i);
            int color12 = obtainStyledAttributes.getColor(11, i);
            int color13 = obtainStyledAttributes.getColor(2, i);
            int color14 = obtainStyledAttributes.getColor(1, i);
            // These 13 colours are kept in list order, not index order. Palette receives them as
            // read.
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(14, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(15, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(19, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(20, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(21, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(22, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(23, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(24, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(25, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(26, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(16, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(17, i)));
            arrayList.add(Integer.valueOf(obtainStyledAttributes.getColor(18, i)));
            obtainStyledAttributes.recycle();
            this.colorDefinitions = new Palette(color, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12, color13, color14, arrayList);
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
        // Dropping the cache frees the bitmap and forces a rebuild on the next draw.
        super.onDetachedFromWindow();
        ChartRenderer chartRenderer = this.chart;
        if (chartRenderer != null) {
            chartRenderer.chartArea = null;
            chartRenderer.bitmap = null;
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Canvas canvas2 = canvas;
        ChartRenderer chartRenderer = this.chart;
        if (chartRenderer != null) {
            int i = this.width;
            int i2 = this.height;
            ArrayList arrayList = chartRenderer.overlays;
            // A new view size invalidates the cached chart area and bitmap.
            if (i != chartRenderer.width || i2 != chartRenderer.height) {
                chartRenderer.chartArea = null;
                chartRenderer.bitmap = null;
                chartRenderer.width = i;
                chartRenderer.height = i2;
            }
            RectF rectF = chartRenderer.chartArea;
            if (rectF == null) {
                // Each side's inset is the largest margin any overlay asks for, but never under 5
                // dp. Example: density 2 gives 10 px, and overlays with left 30 and right 40 on a
                // 500 px view give left 30 and right 460.
                float f = Resources.getSystem().getDisplayMetrics().density * 5.0f;
                float f2 = 0.0f;
                float f3 = 0.0f;
                float f4 = 0.0f;
                float f5 = 0.0f;
                for (CanvasOverlay canvasOverlay : (ArrayList<CanvasOverlay>) arrayList) {
                    Measure renderer = canvasOverlay.getRenderer();
                    f3 = Math.max(renderer.bottom, f3);
                    f4 = Math.max(renderer.top, f4);
                    f2 = Math.max(renderer.left, f2);
                    f5 = Math.max(renderer.right, f5);
                }
                rectF = new RectF(Math.max(f, f2), Math.max(f, f4), Math.max(f, i - f5), Math.max(f, i2 - f3));
                chartRenderer.chartArea = rectF;
            }
            int i3 = chartRenderer.width;
            // Nothing is drawn while either dimension is 0; a bitmap cannot be created with a zero
            // size.
            if ((i3 == 0 || chartRenderer.height == 0) ? false : true) {
                // Background, overlays and series are drawn only when no bitmap is cached. Later
                // draws reuse it until the size changes or the cache is cleared. If allocation
                // failed, this path runs on every draw.
                if (chartRenderer.bitmap == null) {
                    try {
                        chartRenderer.bitmap = Bitmap.createBitmap(chartRenderer.width, chartRenderer.height, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError unused) {
                        // without a bitmap the chart is drawn straight onto the view's canvas
                    }
                    if (chartRenderer.bitmap != null) {
                        canvas2 = new Canvas(Objects.requireNonNull(chartRenderer.bitmap));
                    }
                    // Drawing order matters, since each layer paints over the previous one.
                    chartRenderer.drawBackground(canvas2, rectF);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((CanvasOverlay) it.next()).draw(canvas2, rectF);
                    }
                    Iterator it2 = chartRenderer.series.iterator();
                    while (it2.hasNext()) {
                        ChartSeriesLayer chartSeriesLayer = (ChartSeriesLayer) it2.next();
                        Range range = chartSeriesLayer.range;
                        long j = chartSeriesLayer.endTime;
                        long j2 = chartSeriesLayer.startTime;
                        Function1 actionHandler = chartSeriesLayer.valueSelector;
                        List list = chartSeriesLayer.hours;
                        // Each hour after the first adds at most one segment of 4 floats (x0, y0,
                        // x1, y1). Five hours need 16 floats. A series must therefore hold at
                        // least one hour.
                        float[] fArr = new float[(list.size() * 4) - 4];
                        int size = list.size();
                        int i4 = 0;
                        for (int i5 = 0; i5 < size; i5++) {
                            WeatherData forecastHour = (WeatherData) list.get(i5);
                            long j3 = ((WeatherData) list.get(i5)).getDateUTC();
                            // Hours further apart than this are not joined by a line.
                            WeatherData forecastHour2 = null;
                            // Only the directly preceding hour is ever used. The loop stops at its
                            // first candidate, which is taken only if it lies within the gap and
                            // has a value.
                            for (int i6 = i5 - 1; -1 < i6; i6--) {
                                WeatherData candidate = (WeatherData) list.get(i6);
                                if (Math.abs(j3 - candidate.getDateUTC()) >= 10860000L || actionHandler.invoke(candidate) == null) {
                                    break;
                                }
                                if (((Float) actionHandler.invoke(candidate)) != null) {
                                    forecastHour2 = candidate;
                                    break;
                                }
                            }
                            Number number = (Float) actionHandler.invoke(forecastHour);
                            if (number != null) {
                                float floatValue = number.floatValue();
                                long j4 = forecastHour.getDateUTC();
                                float f7 = rectF.left;
                                // Time maps linearly onto the chart width. Example: start 0, end
                                // 10 h, area 0..1000 px, hour at 4 h gives x = 400. Equal start
                                // and end times give a non-finite x.
                                float f8 = (((rectF.right - f7) * (j4 - j2)) / (j - j2)) + f7;
                                // Without a previous neighbour, a following neighbour means the
                                // segment is drawn when that hour is reached, so nothing is added
                                // here.
                                if (forecastHour2 == null) {
                                    long j5 = ((WeatherData) list.get(i5)).getDateUTC();
                                    int size2 = list.size();
                                    WeatherData forecastHour3 = null;
                                    for (int i8 = i5 + 1; i8 < size2; i8++) {
                                        WeatherData candidate = (WeatherData) list.get(i8);
                                        if (Math.abs(j5 - candidate.getDateUTC()) >= 10860000L || actionHandler.invoke(candidate) == null) {
                                            break;
                                        }
                                        if (((Float) actionHandler.invoke(candidate)) != null) {
                                            forecastHour3 = candidate;
                                            break;
                                        }
                                    }
                                    // a value without neighbours is drawn as a dot
                                    if (forecastHour3 == null) {
                                        float f15 = Resources.getSystem().getDisplayMetrics().density * 1.0f;
                                        float f16 = rectF.bottom;
                                        float f17 = rectF.top - f16;
                                        float f18 = range.min;
                                        // Range min maps to the bottom and max to the top.
                                        // Example: range 0..40, bottom 400, top 0, value 10 gives
                                        // y = 300.
                                        canvas2.drawCircle(f8, (((floatValue - f18) * f17) / (range.max - f18)) + f16, f15, chartSeriesLayer.pointPaint);
                                    }
                                    continue;
                                }
                                Number number2 = (Float) actionHandler.invoke(forecastHour2);
                                if (number2 != null) {
                                    float floatValue2 = number2.floatValue();
                                    long j6 = forecastHour2.getDateUTC();
                                    float f9 = rectF.left;
                                    float f10 = (((rectF.right - f9) * (j6 - j2)) / (j - j2)) + f9;
                                    float f11 = rectF.bottom;
                                    float f12 = rectF.top;
                                    float f13 = range.min;
                                    float f14 = range.max;
                                    // Segment runs from the previous hour's point to this hour's
                                    // point.
                                    fArr[i4] = f10;
                                    fArr[i4 + 1] = (((floatValue2 - f13) * (f12 - f11)) / (f14 - f13)) + f11;
                                    int i7 = i4 + 3;
                                    fArr[i4 + 2] = f8;
                                    i4 += 4;
                                    fArr[i7] = (((floatValue - f13) * (f12 - f11)) / (f14 - f13)) + f11;
                                }
                            }
                        }
                        // The count passed to drawLines is in floats and is always a multiple of
                        // 4.
                        if (i4 > 0) {
                            canvas2.drawLines(fArr, 0, i4, chartSeriesLayer.linePaint);
                        }
                    }
                }
                Bitmap bitmap2 = chartRenderer.bitmap;
                if (bitmap2 != null) {
                    // When no bitmap exists, the series were already drawn straight onto this
                    // canvas.
                    canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
                }
                // The touch panel shows only until the panelVisibleUntil time in milliseconds has
                // passed.
                if (chartRenderer.panelVisibleUntil >= System.currentTimeMillis()) {
                    ChartPanel chartPanel = chartRenderer.panel;
                    if (chartPanel != null) {
                        float f19 = chartRenderer.touchX;
                        float f20 = chartRenderer.touchY;
                        Paint paint = chartPanel.textPaint;
                        Paint paint2 = chartPanel.titlePaint;
                        float f21 = chartPanel.padding;
                        float f22 = chartPanel.lineHeight;
                        RectF rectF3 = chartPanel.box;
                        List list2 = chartPanel.hours;
                        // The panel's hour list must not be empty.
                        long j6 = ((WeatherData) list2.get(0)).getDateUTC();
                        long j7 = ((WeatherData) list2.get(list2.size() - 1)).getDateUTC();
                        TooltipProvider tooltipProvider = chartPanel.valueProvider;
                        long j8 = ((WeatherData) list2.get(0)).getDateUTC();
                        long j9 = ((WeatherData) list2.get(list2.size() - 1)).getDateUTC();
                        // time at the touched x position
                        long j11 = ((long) (((f19 - rectF.left) / rectF.width()) * (j9 - j8))) + j8;
                        Iterator it3 = list2.iterator();
                        // The best distance starts at the touch time itself. Because the
                        // comparison is strict, ties keep the earlier hour, and hours without a
                        // tooltip value are skipped. If no hour qualifies, no panel is drawn.
                        long j12 = j11;
                        WeatherData forecastHour3 = null;
                        while (it3.hasNext()) {
                            WeatherData forecastHour4 = (WeatherData) it3.next();
                            long j13 = forecastHour4.getDateUTC();
                            boolean hasValue = tooltipProvider.hasValue(forecastHour4);
                            long j14 = j13 - j11;
                            if (Math.abs(j14) < j12 && hasValue) {
                                j12 = Math.abs(j14);
                                forecastHour3 = forecastHour4;
                            }
                        }
                        if (forecastHour3 != null) {
                            long j15 = forecastHour3.getDateUTC();
                            float f7 = rectF.left;
                            // The marker line is placed using the panel's first and last hours,
                            // not the series' start and end times.
                            float f23 = (((rectF.right - f7) * (j15 - j6)) / (j7 - j6)) + f7;
                            canvas.drawLine(f23, rectF.top, f23, rectF.bottom, chartPanel.linePaint);
                            String format = chartPanel.timeFormat.format(Long.valueOf(j15));
                            float f25 = Math.max(paint2.measureText(format), 0.0f);
                            String[] e = tooltipProvider.getLabels(forecastHour3);
                            int length = e.length;
                            // One row of height is reserved per label, including null labels,
                            // which leave blank rows.
                            float f24 = f22 + 0.0f;
                            for (int i9 = 0; i9 < length; i9++) {
                                String str = e[i9];
                                if (str != null) {
                                    f25 = Math.max(paint.measureText(str), f25);
                                }
                                f24 += f22;
                            }
                            float f26 = 2.0f * f21;
                            // Box width is the widest of title and labels plus padding on both
                            // sides.
                            float max = Math.max(0.0f, f25 + f26);
                            float f27 = chartPanel.margin;
                            // The box is placed left of both the touch point and the marker line,
                            // with a margin on each side.
                            float f28 = (Math.min(f19 - f27, f23) - max) - f27;
                            // The box bottom lands at the touch y plus verticalOffset.
                            float f29 = ((f20 + chartPanel.verticalOffset) - f24) - f26;
                            // the box goes left of the touch point unless it would leave the chart there
                            if (f28 < rectF.left && f19 + max < rectF.right) {
                                f28 = Math.max(Math.max(f19 + f27, f23) + f27, rectF.left);
                            }
                            rectF3.set(f28, f29, f28 + max, f24 + f29 + f26);
                            // The box is clamped into the chart area. Left is applied after right,
                            // and bottom after top, so on a box larger than the area the left and
                            // bottom edges win.
                            float right = rectF3.right;
                            float right2 = rectF.right;
                            if (right > right2) {
                                rectF3.offset(right2 - right, 0.0f);
                            }
                            float left = rectF3.left;
                            float left2 = rectF.left;
                            if (left < left2) {
                                rectF3.offset(left2 - left, 0.0f);
                            }
                            float top = rectF3.top;
                            float top2 = rectF.top;
                            if (top < top2) {
                                rectF3.offset(0.0f, top2 - top);
                            }
                            float bottom = rectF3.bottom;
                            float bottom2 = rectF.bottom;
                            if (bottom > bottom2) {
                                rectF3.offset(0.0f, bottom2 - bottom);
                            }
                            // Fill comes first so the border stays visible on top.
                            canvas.drawRect(rectF3, chartPanel.backgroundPaint);
                            canvas.drawRect(rectF3, chartPanel.borderPaint);
                            // Title baseline sits one padding plus the title ascent below the box
                            // top.
                            float f34 = rectF3.top + f21 + chartPanel.titleAscent;
                            canvas.drawText(format, rectF3.left + f21, f34, paint2);
                            float f35 = f34 + chartPanel.titleHeight;
                            for (String str2 : e) {
                                if (str2 != null) {
                                    canvas.drawText(str2, rectF3.left + f21, f35, paint);
                                }
                                f35 += f22;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        // Stored before onDraw compares it with the renderer's size to decide whether to rebuild
        // the cache.
        this.width = i;
        this.height = i2;
        super.onSizeChanged(i, i2, i3, i4);
    }

    /**
     * A new chart always starts with an empty cache. The touch listener is installed even when the
     * chart is null.
     */
    public final void setChart(ChartRenderer chartRenderer) {
        this.chart = chartRenderer;
        if (chartRenderer != null) {
            chartRenderer.chartArea = null;
            chartRenderer.bitmap = null;
        }
        setOnTouchListener(new TouchDispatcher(this, (byte) 3));
    }

    public final void setColorDefinitions(Palette palette) {
        this.colorDefinitions = palette;
    }

    public final void setOnInteractionListener(ChartInteractionListener chartInteractionListener) {
        this.onInteractionListener = chartInteractionListener;
    }
}
