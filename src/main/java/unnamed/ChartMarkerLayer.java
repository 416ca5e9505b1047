/*
 * Draws the hour and day labels and the midnight lines for a report chart. Its measure reserves
 * the same axisHeight band below the area as ChartAxisLayer, so the axis layer's arrows fill the
 * top row and this layer's text sits under them. draw does nothing for fewer than two distinct
 * times. Otherwise it picks a label step from the chart's width, then walks whole hours in the
 * spot's zone from just after the first report to the last. Each midnight gets a line and a day
 * name, and each other hour that is a multiple of the step gets a number.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galtevia.data.Spot;
import com.galtevia.data.WeatherData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time axis of the report chart in the spot's time zone: a line at each midnight with the day's name
 * under it, and the hours in between (every 3, 6 or 12 hours, as many as fit) under the direction row.
 */
public final class ChartMarkerLayer implements CanvasOverlay {

    public final Spot spot;

    public final Paint linePaint = new Paint();

    public final Paint textPaint = new Paint();

    public final Paint dayPaint = new Paint();

    public final Measure measure;

    final ChartTimeline timeline;

    public ChartMarkerLayer(Context context, Palette palette, List<WeatherData> reports, Spot spot) {
        this.spot = spot;
        // Start and end are the first and last reports, so the list must be in time order for the
        // hours to span the chart.
        this.timeline = new ChartTimeline(reports);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(palette.markerColor);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(palette.axisTextColor);
        textPaint.setTextSize(textSize(context));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // dayPaint copies textPaint's settings, so this must come after textPaint is set up; it
        // then differs only in being bold.
        dayPaint.set(textPaint);
        dayPaint.setFakeBoldText(true);
        this.measure = new Measure(0.0f, 0.0f, 0.0f, axisHeight(context));
    }

    static float textSize(Context context) {
        return 11.0f * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The band under the chart area: the direction row, then the hours and days. */
    static float axisHeight(Context context) {
        Paint paint = new Paint();
        paint.setTextSize(textSize(context));
        // With density 2 this is a 36 px arrow row, plus one text line spacing, plus 8 px.
        return ChartTimeline.arrowRowHeight() + paint.getFontSpacing() + 4.0f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas, RectF area) {
        if (timeline.isEmpty()) {
            return;
        }
        TimeZone zone = spot.getTimeZone();
        // The arrow row is skipped, and subtracting the negative ascent puts the text's top at
        // that row's lower edge.
        float baseline = area.bottom + ChartTimeline.arrowRowHeight() - textPaint.ascent();
        // Whole hours covered, truncated, so a span of 47.5 hours counts as 47.
        long hours = (timeline.end - timeline.start) / 3_600_000L;
        float width = area.right - area.left;
        float label = textPaint.measureText("00") * 2.5f;
        int step = 3;
        // Each label is given 2.5 widths of "00". The step doubles from 3 to 6 to 12 until the
        // labels fit, and it stops at 12 even if they still do not fit. For 48 hours with 40 px
        // per label: at 700 px, 16 × 40 = 640 fits and the step stays 3; at 500 px it does not
        // fit, and step 6 gives 8 × 40 = 320.
        while (step < 12 && hours / step * label > width) {
            step *= 2;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        dayFormat.setTimeZone(zone);
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(timeline.start);
        // Truncating to the hour and then adding one makes the first mark the first whole hour
        // after start, so a start that falls exactly on an hour gets no mark.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        while (calendar.getTimeInMillis() <= timeline.end) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            float x = timeline.x(area, calendar.getTimeInMillis());
            // Hour 0 always gets the line and the day name instead of a number, whatever the step.
            if (hour == 0) {
                canvas.drawLine(x, area.top, x, area.bottom, linePaint);
                canvas.drawText(dayFormat.format(calendar.getTime()), x, baseline, dayPaint);
            } else if (hour % step == 0) {
                canvas.drawText(String.format(Locale.getDefault(), "%02d", hour), x, baseline, textPaint);
            }
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    @Override
    public Measure getRenderer() {
        return measure;
    }
}
