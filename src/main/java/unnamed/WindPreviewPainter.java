/*
 * Draws day labels for a forecast wind preview and selects which forecast items fall within the
 * shown days. The constructor sets up fill, stroke and text paints from app colors scaled by
 * display density. It also builds three day-name formats in the spot's time zone and a dayIndexer
 * that turns timestamps into day numbers in that zone. drawLabel uses activeDay, selectedDay and
 * forceDraw to decide whether a cell gets a label, picks a day-name format the first time one is
 * needed and highlights the active day. getVisibleItems cuts the forecast list after maxDays days.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.studioeleven.galtevia.R;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Spot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.galtevia.data.WeatherData;

public final class WindPreviewPainter {

    public final Context context;
    public final TextPaint labelPaint;
    public final TextPaint boldTextPaint;
    public final TextPaint activeLabelPaint;
    public final SimpleDateFormat fullDayFormat;
    public final SimpleDateFormat shortDayFormat;
    public final SimpleDateFormat narrowDayFormat;
    public final Paint backgroundPaint;
    public final Paint activeBackgroundPaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint accentPaint;
    public final Paint dividerPaint;

    public Bitmap bitmap;

    public ForecastData forecast;

    /**
     * Day number, as given by dayIndexer, whose label gets the highlighted background and
     * activeLabelPaint.
     */
    public int activeDay;

    /**
     * Day number that is also labelled when it is not the active day.
     */
    public int selectedDay;

    /**
     * Limit on the days returned by getVisibleItems; null means no limit.
     */
    public Integer maxDays;

    /**
     * When true, drawLabel labels every day, not only the active and selected ones.
     */
    public boolean forceDraw;

    /**
     * Set when the narrowest format was chosen; non-today labels are then cut to their first
     * character.
     */
    public boolean shortLabels;

    public final MultiTypeDelegate dayIndexer;

    /**
     * Format chosen by the first non-today label and reused for every later one; null until then.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Line height of the bold text, also used as the height of the active-day background.
     */
    public final float textHeight;

    public int lastIndex;

    /**
     * Three density-independent pixels in pixels for the system display; at density 2.0 this is 6.
     */
    public static float getSpacing() {
        return 3 * Resources.getSystem().getDisplayMetrics().density;
    }

    public WindPreviewPainter(Context context, Spot spot) {
        this.context = context;
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        this.dividerPaint = new Paint();
        this.labelPaint = new TextPaint();
        this.boldTextPaint = new TextPaint();
        this.activeLabelPaint = new TextPaint();
        this.activeBackgroundPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.accentPaint = new Paint();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(false);
        // One density-independent pixel wide.
        strokePaint.setStrokeWidth(1f * Resources.getSystem().getDisplayMetrics().density);

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setAntiAlias(false);
        dividerPaint.setStrokeWidth(1f * Resources.getSystem().getDisplayMetrics().density);
        dividerPaint.setColor(context.getColor(R.color.windpreview_divider_day));

        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(10 * Resources.getSystem().getDisplayMetrics().density);
        // Typefaces are created once and shared
        Typeface regularTypeface = MapboxStaticMap.regularTypeface;
        // The typefaces live in static fields of MapboxStaticMap, so painters after the first
        // reuse the same instances.
        if (regularTypeface == null) {
            regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
            MapboxStaticMap.regularTypeface = regularTypeface;
        }
        labelPaint.setTypeface(regularTypeface);
        labelPaint.setColor(context.getColor(R.color.windpreview_label_day));

        boldTextPaint.setAntiAlias(true);
        boldTextPaint.setTextSize(10 * Resources.getSystem().getDisplayMetrics().density);
        Typeface boldTypeface = MapboxStaticMap.boldTypeface;
        if (boldTypeface == null) {
            boldTypeface = Typeface.create("sans-serif", Typeface.BOLD);
            MapboxStaticMap.boldTypeface = boldTypeface;
        }
        boldTextPaint.setTypeface(boldTypeface);
        boldTextPaint.setColor(context.getColor(R.color.text_secondary));

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(false);
        backgroundPaint.setColor(context.getColor(R.color.windpreview_background));

        activeBackgroundPaint.setStyle(Paint.Style.FILL);
        activeBackgroundPaint.setAntiAlias(false);
        activeBackgroundPaint.setColor(context.getColor(R.color.windpreview_background_day_active));

        activeLabelPaint.setAntiAlias(true);
        activeLabelPaint.setTextSize(10 * Resources.getSystem().getDisplayMetrics().density);
        Typeface activeTypeface = MapboxStaticMap.regularTypeface;
        if (activeTypeface == null) {
            activeTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
            MapboxStaticMap.regularTypeface = activeTypeface;
        }
        activeLabelPaint.setTypeface(activeTypeface);
        activeLabelPaint.setColor(context.getColor(R.color.windpreview_label_day_active));

        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setAntiAlias(false);
        accentPaint.setColor(context.getColor(R.color.accent_middle));

        fullDayFormat = new SimpleDateFormat("", Locale.getDefault());
        fullDayFormat.setTimeZone(spot.getTimeZone());
        shortDayFormat = new SimpleDateFormat("ccc", Locale.getDefault());
        shortDayFormat.setTimeZone(spot.getTimeZone());
        narrowDayFormat = new SimpleDateFormat("ccccc", Locale.getDefault());
        narrowDayFormat.setTimeZone(spot.getTimeZone());
        dayIndexer = new MultiTypeDelegate(spot.getTimeZone());

        // Computed after the bold typeface and size are set, since both affect ascent and descent.
        textHeight = boldTextPaint.descent() - boldTextPaint.ascent();

        lastIndex = -1;
    }

    public final void drawLabel(long timestamp, boolean isNow, float left, float right, Canvas canvas) {
        // Nothing is drawn for a non-positive timestamp or an empty or inverted cell.
        if (timestamp <= 0 || right <= left) {
            return;
        }

        int currentDay = dayIndexer.getDayOfYear(timestamp);
        // Other days are skipped unless forceDraw is set.
        if (currentDay != activeDay && currentDay != selectedDay && !forceDraw) {
            return;
        }

        String label;
        TextPaint textPaint = boldTextPaint;
        if (isNow) {
            label = context.getString(R.string.generic_today);
        } else {
            float width = right - left;
            // The format is chosen against the width of the first cell that needs one; later cells
            // of another width keep that choice.
            if (dateFormat == null) {
                shortLabels = false;
                dateFormat = fullDayFormat;

                float labelWidth = textPaint.measureText("");
                // Each candidate is kept only if its measured sample fits in two thirds of the
                // cell width; for a 60-pixel cell the limit is 40, and if "XXX" measures 45 the
                // narrow format is used.
                if (labelWidth > width / 1.5f) {
                    dateFormat = shortDayFormat;

                    labelWidth = textPaint.measureText("XXX");
                    if (labelWidth > width / 1.5f) {
                        dateFormat = narrowDayFormat;

                        shortLabels = true;
                    }
                }
            }
            label = dateFormat.format(timestamp);
        }

        // The today label is never shortened.
        if (!isNow && shortLabels && label.length() > 1) {
            label = label.substring(0, 1);
        }

        boolean drawDayBackground = currentDay == activeDay;
        if (drawDayBackground) {
            canvas.drawRect(left, 0, right, textHeight, activeBackgroundPaint);
        }

        // The active day uses activeLabelPaint and other days labelPaint; a today label not on the
        // active day keeps boldTextPaint.
        if (drawDayBackground) {
            textPaint = activeLabelPaint;
        } else if (!isNow) {
            textPaint = labelPaint;
        }

        // Any label still wider than the cell is cut with an ellipsis at the end.
        CharSequence ellipsized = TextUtils.ellipsize(label, textPaint, right - left, TextUtils.TruncateAt.END);
        float textWidth = textPaint.measureText(ellipsized.toString());
        // Centered horizontally; the baseline sits at the ascent, so the top of the text is at y
        // 0.
        canvas.drawText(ellipsized.toString(), (left + right) / 2 - textWidth / 2, Math.abs(textPaint.ascent()), textPaint);
    }

    /**
     * A null forecast or a null list yields an empty result.
     */
    public final ArrayList<WeatherData> getVisibleItems() {
        ForecastData localForecast = forecast;
        List<WeatherData> forecastItems = localForecast != null ? localForecast.getForecasts() : null;
        if (forecastItems == null) {
            forecastItems = EmptyList.INSTANCE;
        }

        int lastDay = -1;
        int days = 0;
        ArrayList<WeatherData> visibleItems = new ArrayList<>();
        for (WeatherData item : forecastItems) {
            int currentDay = this.dayIndexer.getDayOfYear(item.getDateUTC());
            // days counts changes between consecutive items, so a day that appears again after
            // another day is counted again.
            if (currentDay != lastDay) {
                days++;
                lastDay = currentDay;
            }

            // Stops at the first item of day maxDays + 1; with maxDays 2 and items on days 10, 10,
            // 11, 12 the first three are returned.
            if (maxDays != null && days > maxDays) {
                break;
            }
            visibleItems.add(item);
        }
        return visibleItems;
    }
}
