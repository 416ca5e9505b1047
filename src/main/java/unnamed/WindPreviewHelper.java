/*
 * Renders a wind-forecast strip into a home-screen widget's RemoteViews. getWidgetDimensions picks
 * one width and one height from the widget's AppWidgetManager options. populateWindPreview fills a
 * placeholder container with one column per forecast day. Hourly WeatherData is grouped by the
 * spot's day-of-year and cut to the requested day count. Each hour becomes a cell whose background
 * comes from the static drawable lists, chosen by bucketing wind and gust speed. Optional arrows
 * show the mean wind direction for each group of up to four hours, and each column carries a deep
 * link into the spot screen.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.studioeleven.galtevia.R;
import com.galtevia.data.ForecastData;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.WeatherData;
import com.galtevia.service.WidgetType;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.navigation.NavDeepLinkBuilder;
import java.util.Collections;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Declared abstract and holding only static members, it serves as a holder of helpers rather than
 * a type to instantiate.
 */
public abstract class WindPreviewHelper {

    /**
     * Drawable ids for the hourly wind cell, indexed by speed bucket 0 to 26. populateWindPreview
     * computes the bucket as the rounded speed divided by two and caps it at 26, so the list must
     * keep exactly these 27 entries in ascending order.
     */
    public static final List windBackgrounds = CollectionsKt.listOf(
            Integer.valueOf(R.drawable.wind_preview_background_wind_01),
            Integer.valueOf(R.drawable.wind_preview_background_wind_02),
            Integer.valueOf(R.drawable.wind_preview_background_wind_03),
            Integer.valueOf(R.drawable.wind_preview_background_wind_04),
            Integer.valueOf(R.drawable.wind_preview_background_wind_05),
            Integer.valueOf(R.drawable.wind_preview_background_wind_06),
            Integer.valueOf(R.drawable.wind_preview_background_wind_07),
            Integer.valueOf(R.drawable.wind_preview_background_wind_08),
            Integer.valueOf(R.drawable.wind_preview_background_wind_09),
            Integer.valueOf(R.drawable.wind_preview_background_wind_10),
            Integer.valueOf(R.drawable.wind_preview_background_wind_11),
            Integer.valueOf(R.drawable.wind_preview_background_wind_12),
            Integer.valueOf(R.drawable.wind_preview_background_wind_13),
            Integer.valueOf(R.drawable.wind_preview_background_wind_14),
            Integer.valueOf(R.drawable.wind_preview_background_wind_15),
            Integer.valueOf(R.drawable.wind_preview_background_wind_16),
            Integer.valueOf(R.drawable.wind_preview_background_wind_17),
            Integer.valueOf(R.drawable.wind_preview_background_wind_18),
            Integer.valueOf(R.drawable.wind_preview_background_wind_19),
            Integer.valueOf(R.drawable.wind_preview_background_wind_20),
            Integer.valueOf(R.drawable.wind_preview_background_wind_21),
            Integer.valueOf(R.drawable.wind_preview_background_wind_22),
            Integer.valueOf(R.drawable.wind_preview_background_wind_23),
            Integer.valueOf(R.drawable.wind_preview_background_wind_24),
            Integer.valueOf(R.drawable.wind_preview_background_wind_25),
            Integer.valueOf(R.drawable.wind_preview_background_wind_26),
            Integer.valueOf(R.drawable.wind_preview_background_wind_27)
    );

    /**
     * Gust cell backgrounds, indexed by the same 0 to 26 bucket as the wind list. They are used
     * when the large gust variant is not selected.
     */
    public static final List gustsBackgrounds = CollectionsKt.listOf(
            Integer.valueOf(R.drawable.wind_preview_background_gusts_01),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_02),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_03),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_04),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_05),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_06),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_07),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_08),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_09),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_10),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_11),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_12),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_13),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_14),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_15),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_16),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_17),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_18),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_19),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_20),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_21),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_22),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_23),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_24),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_25),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_26),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_27)
    );

    /**
     * Larger gust backgrounds, chosen for large-panel widget types or for widths of 140 or more.
     * They are indexed like the other two lists, so all three must stay the same length.
     */
    public static final List largeGustsBackgrounds = CollectionsKt.listOf(
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_01),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_02),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_03),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_04),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_05),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_06),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_07),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_08),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_09),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_10),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_11),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_12),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_13),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_14),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_15),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_16),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_17),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_18),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_19),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_20),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_21),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_22),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_23),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_24),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_25),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_26),
            Integer.valueOf(R.drawable.wind_preview_background_gusts_large_27)
    );

    /**
     * Arrow row layouts, indexed by the number of hours in a chunk minus one. Only chunks of three
     * or four hours get an arrow, so the shown code reads only the third and fourth entries.
     */
    public static final List arrowLayouts = CollectionsKt.listOf(
            Integer.valueOf(R.layout.wind_preview_forecast_day_wind_arrow_image_view_1),
            Integer.valueOf(R.layout.wind_preview_forecast_day_wind_arrow_image_view_2),
            Integer.valueOf(R.layout.wind_preview_forecast_day_wind_arrow_image_view_3),
            Integer.valueOf(R.layout.wind_preview_forecast_day_wind_arrow_image_view_4)
    );

    /**
     * Reads the size the launcher reported for the widget and returns it as a Pair of width then
     * height. Bundle.getInt yields 0 for any key the options lack. Example: with min width 250,
     * max width 320, min height 110 and max height 180, a phone in either orientation gets (250,
     * 180). A tablet in landscape gets (320, 110). The values are logged at error level through
     * Timber.
     */
    public static Pair getWidgetDimensions(AppWidgetManager appWidgetManager, Context context, int appWidgetID) {
        Bundle appWidgetOption = appWidgetManager.getAppWidgetOptions(appWidgetID);
        int minWidth = appWidgetOption.getInt("appWidgetMinWidth");
        int maxWidth = appWidgetOption.getInt("appWidgetMaxWidth");
        int minHeight = appWidgetOption.getInt("appWidgetMinHeight");
        int maxHeight = appWidgetOption.getInt("appWidgetMaxHeight");
        Timber.e("getWidgetDimensions: minWidth: %d", Integer.valueOf(minWidth));
        Timber.e("getWidgetDimensions: maxWidth: %d", Integer.valueOf(maxWidth));
        Timber.e("getWidgetDimensions: minHeight: %d", Integer.valueOf(minHeight));
        Timber.e("getWidgetDimensions: maxHeight: %d", Integer.valueOf(maxHeight));
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT. isTablet comes from a boolean
        // resource, so its value follows the device's resource qualifiers.
        boolean isPortrait = context.getApplicationContext().getResources().getConfiguration().orientation == 1;
        boolean isTablet = context.getApplicationContext().getResources().getBoolean(R.bool.isTablet);
        // These are the defaults for phones and for tablets in portrait: the narrowest width and
        // the tallest height.
        int width = minWidth;
        int height = maxHeight;

        // Only tablets in landscape use the max width and min height
        if (!isPortrait && isTablet) {
            width = maxWidth;
        }
        if (!isPortrait && isTablet) {
            height = minHeight;
        }

        Timber.e("getWidgetDimensions: width: %d", Integer.valueOf(width));
        Timber.e("getWidgetDimensions: height: %d", Integer.valueOf(height));

        return new Pair(width, height);
    }

    /**
     * Fills views with the wind preview. If the forecast has no hours, it instead hides the
     * container and shows the no-data message. At most visibleDays day columns are drawn. width
     * decides the label format, the compact layout and the gust image size. type decides the hours
     * expected per day, the gust image size and the deep-link target page. The visibility values
     * 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
     */
    public static void populateWindPreview(Context context, RemoteViews views, ForecastData forecast, Spot spot, WidgetType type, int visibleDays, boolean showPreviewArrows, int width, int height) {
        boolean areDayNightSettingsActive;
        int currentNightMode;
        Object lastDayOfYear;
        int hourNumber;
        List previewDays;
        if (!forecast.getForecasts().isEmpty()) {
            // Masking uiMode with 48 (UI_MODE_NIGHT_MASK) and comparing the result with 32
            // (UI_MODE_NIGHT_YES) tells whether the system runs in dark mode. In dark mode the day
            // labels are forced to white.
            currentNightMode = context.getResources().getConfiguration().uiMode & 48;
            areDayNightSettingsActive = currentNightMode == 32;
            // RemoteViews.addView appends children. Emptying the container first leaves only the
            // columns this call adds.
            views.removeAllViews(R.id.widget_forecast_wind_preview_placeholder_layout);
            // This single calendar is reused for every hour and later for today's date. Field 6 is
            // Calendar.DAY_OF_YEAR, read in the spot's time zone, so an hour near midnight UTC
            // falls on the spot's local day.
            Calendar spotCalendar = Calendar.getInstance(spot.getTimeZone());
            List hours = forecast.getForecasts();

            // Group data by day
            LinkedHashMap hoursByDayOfYear = new LinkedHashMap();
            // LinkedHashMap keeps keys in insertion order, so days appear in the order of their
            // first hour. Example: hours on days 100, 100 and 101 give {100=[h1, h2], 101=[h3]}.
            Iterator iterator = hours.iterator();
            while (iterator.hasNext()) {
                Object forecastHour = iterator.next();
                // getDateUTC is used as epoch milliseconds.
                spotCalendar.setTimeInMillis(((WeatherData) forecastHour).getDateUTC());
                Integer dayOfYearFromHour = spotCalendar.get(6);
                List hoursOfPreviousDay = (List) hoursByDayOfYear.get(dayOfYearFromHour);
                if (hoursOfPreviousDay == null) {
                    hoursOfPreviousDay = new ArrayList();
                    // Add new list value for key
                    hoursByDayOfYear.put(dayOfYearFromHour, hoursOfPreviousDay);
                }
                hoursOfPreviousDay.add(forecastHour);
            }
            List days;
            // Turns the map entries into a list of Pair(dayOfYear, hours), keeping map order. An
            // empty map gives an empty list, and a single entry gives a singleton list.
            if (hoursByDayOfYear.size() == 0) {
                days = Collections.emptyList();
            } else {
                Iterator iteratorDaysByHoursList = hoursByDayOfYear.entrySet().iterator();
                if (!iteratorDaysByHoursList.hasNext()) {
                    days = Collections.emptyList();
                } else {
                    Map.Entry entry = (Map.Entry) iteratorDaysByHoursList.next();
                    if (!iteratorDaysByHoursList.hasNext()) {
                        // Each day becomes a Pair with the day-of-year as key and that
                        // day's hours as value. Every list is created only when an hour is added
                        // to it, so no day is ever empty.
                        days = Collections.singletonList(new Pair(entry.getKey(), entry.getValue()));
                    } else {
                        // Sized to the number of days. The first entry was already taken from the
                        // iterator, so the do-while adds only the rest.
                        ArrayList daysList = new ArrayList(hoursByDayOfYear.size());
                        daysList.add(new Pair(entry.getKey(), entry.getValue()));
                        do {
                            Map.Entry nextDay = (Map.Entry)iteratorDaysByHoursList.next();
                            daysList.add(new Pair(nextDay.getKey(), nextDay.getValue()));
                        } while (iteratorDaysByHoursList.hasNext());
                        days = daysList;
                    }
                }
            }

            // take returns all days when visibleDays exceeds their count and throws
            // IllegalArgumentException when it is negative. With visibleDays 0 the list is empty
            // and no column is drawn.
            previewDays = CollectionsKt.take(days, visibleDays);
            // Today's day-of-year in the spot's zone. Each column's key is compared with it to
            // label that column as today.
            spotCalendar.setTimeInMillis(new Date().getTime());
            int dayOfYear = spotCalendar.get(6);
            // Key of the last drawn day, used after each column to decide whether a divider
            // follows. It is null only when no day is drawn.
            Pair lastDay = (Pair) CollectionsKt.lastOrNull(previewDays);
            if (lastDay != null) {
                lastDayOfYear = lastDay.getFirst();
            } else {
                lastDayOfYear = null;
            }
            // Both superforecast widget types use the SFC model and all other types use GFS. Here
            // the model only sets how many hours a full day is expected to hold.
            ForecastModel forecastModel = (type != WidgetType.SUPERFORECAST && type != WidgetType.SUPERFORECAST_LARGE_PANEL)
                    ? ForecastModel.GFS : ForecastModel.SFC;
            // A day with fewer than hoursPerDay - 1 hours gets a half-width column layout further
            // down.
            int hoursPerDay = forecastModel == ForecastModel.SFC ? 24 : 8;
            // Example: a width of 300 with 5 preview days gives 60 per column and a maximum label
            // width of 40. If previewDays is empty, the float division yields Infinity rather than
            // throwing, and the loop below does not run.
            float columnWidth = (float) width / previewDays.size();
            String olsonTimezone = spot.getOlsonTimezone();
            TimeZone timeZone = TimeZone.getTimeZone(olsonTimezone);
            Paint paint = new TextPaint();
            paint.setAntiAlias(true);
            // The text size is 10 dp converted to pixels with the system density, e.g. 30 px at
            // density 3.0. This paint is used only to measure the candidate labels.
            paint.setTextSize(Resources.getSystem().getDisplayMetrics().density * 10.0f);
            // The bold sans-serif typeface (style 1 is Typeface.BOLD) is created on first use and
            // kept in a shared static field. Later calls reuse that instance.
            Typeface typeface = TypefaceCache.boldSansSerif;
            if (typeface == null) {
                typeface = Typeface.create("sans-serif", 1);
                TypefaceCache.boldSansSerif = typeface;
            }
            paint.setTypeface(typeface);
            // Pick the longest day label that fits into the column
            float maxLabelWidth = columnWidth / 1.5f;
            // The weekday names follow the device's default locale, not the spot's.
            Locale defaultLocale = Locale.getDefault();
            SimpleDateFormat dayOfWeekFormatter;
            // Labels shrink until one fits: "EEE, dd" if a seven-character sample fits, then a
            // three-letter weekday ("ccc", its standalone form, is unknown to the JVM's
            // SimpleDateFormat that runs the app under Robolectric), and finally "E", the shortest
            // weekday that formatter knows (it has no narrow form; "EEEEE" gives the full name).
            if (paint.measureText("XXX, 99") <= maxLabelWidth) {
                dayOfWeekFormatter = new SimpleDateFormat("EEE, dd", defaultLocale);
            } else if (paint.measureText("XXX") <= maxLabelWidth) {
                dayOfWeekFormatter = new SimpleDateFormat("EEE", defaultLocale);
            } else {
                dayOfWeekFormatter = new SimpleDateFormat("E", defaultLocale);
            }
            // Formatting uses the zone named by the spot's Olson id, so each label shows the local
            // weekday of its day's first hour.
            dayOfWeekFormatter.setTimeZone(timeZone);

            boolean isCompactLayout;
            // Widths of 100 or less switch to the compressed day layouts and hide the alert icon
            // in every hour cell.
            isCompactLayout = (width <= 100);
            // Large gust images are used for either large-panel type at any width, and for any
            // type once the width reaches 140.
            boolean useLargeGusts = (type == WidgetType.FORECAST_LARGE_PANEL
                    || type == WidgetType.SUPERFORECAST_LARGE_PANEL
                    || width >= 140);

            Iterator dayIterator = (Iterator) previewDays.iterator();
            while (dayIterator.hasNext()) {
                Pair day = (Pair)dayIterator.next();
                List dayHours = (List)day.getSecond();
                Object dayOfYearOfCurrentDay = day.getFirst();

                // Picks one of four layouts: half or full, each in a normal or compressed form.
                // Example with GFS's 8 hours per day: a day with 6 hours gets a half layout since
                // 6 < 7, while 7 or 8 hours get the full one. With SFC's 24, anything below 23
                // hours is half.
                RemoteViews dayLayout = new RemoteViews(context.getPackageName(), dayHours.size() < hoursPerDay - 1 ? (isCompactLayout ? R.layout.wind_preview_forecast_day_half_compressed : R.layout.wind_preview_forecast_day_half) : isCompactLayout ? R.layout.wind_preview_forecast_day_compressed : R.layout.wind_preview_forecast_day);
                CharSequence dayOfWeekString;
                // The column for today's day-of-year shows the localized "today" string in bold
                // (StyleSpan 1 is Typeface.BOLD). Every other column formats the time of its first
                // hour. Each day list holds at least one hour, so get(0) always finds an element.
                if (((Number) dayOfYearOfCurrentDay).intValue() == dayOfYear) {
                    String today = context.getString(R.string.generic_today);
                    SpannableString spannableStringToday = new SpannableString(today);
                    StyleSpan styleSpan = new StyleSpan(1);
                    spannableStringToday.setSpan(styleSpan, 0, spannableStringToday.length(), 0);
                    dayOfWeekString = spannableStringToday;
                } else {
                    // DateFormat.format accepts a Number and treats it as epoch milliseconds.
                    dayOfWeekString = dayOfWeekFormatter.format(Long.valueOf(((WeatherData) dayHours.get(0)).getDateUTC()));
                }
                dayLayout.setTextViewText(R.id.wind_preview_forecast_day_day_label, dayOfWeekString);
                // In dark mode every label is white. Otherwise today uses the secondary text
                // colour and other days the tertiary one.
                if (areDayNightSettingsActive) {
                    dayLayout.setTextColor(R.id.wind_preview_forecast_day_day_label, Color.WHITE);
                } else {
                    int day_of_week_label_color;
                    if (((Number) dayOfYearOfCurrentDay).intValue() == dayOfYear) {
                        day_of_week_label_color = R.color.text_secondary;
                    } else {
                        day_of_week_label_color = R.color.text_tertiary;
                    }
                    dayLayout.setTextColor(R.id.wind_preview_forecast_day_day_label, context.getColor(day_of_week_label_color));
                }
                // Each hour becomes one cell, appended to the day's hour container in forecast
                // order.
                Iterator hourIterator = dayHours.iterator();
                while (hourIterator.hasNext()) {
                    WeatherData forecastHour = (WeatherData) hourIterator.next();
                    Float windSpeed = forecastHour.getWindSpeed();
                    Float gustSpeed = forecastHour.getGustsSpeed();
                    // Null, negative or NaN speeds map to bucket 0, and the NaN test keeps
                    // roundToInt, which throws on NaN, from being reached. Speeds of 52 or more
                    // map to the top bucket, 26.
                    if (windSpeed == null || windSpeed < 0.0f || Float.isNaN(windSpeed)) {
                        hourNumber = 0;
                    } else if (windSpeed >= 52.0f) {
                        hourNumber = 26;
                    } else {
                        // Rounds to the nearest whole speed, then halves with integer division.
                        // Example: 13.6 rounds to 14 and gives bucket 7, while 51.7 rounds to 52
                        // and gives 26, still the last valid index.
                        hourNumber = MathKt.roundToInt(windSpeed) / 2;
                    }
                    String packageName = context.getPackageName();
                    RemoteViews forecastHourView = new RemoteViews(packageName, R.layout.wind_preview_forecast_hour);
                    forecastHourView.setImageViewResource(R.id.wind_preview_forecast_hour_wind_speed_layout, ((Number) windBackgrounds.get(hourNumber)).intValue());
                    // Gusts are only shown when they differ from the wind speed
                    if (gustSpeed != null && (windSpeed == null || gustSpeed.floatValue() != windSpeed.floatValue())) {
                        // Uses the same bucketing as the wind speed. When no gust image is set,
                        // the gust view keeps whatever visibility the hour layout declares.
                        int gustNumber;
                        if (gustSpeed.floatValue() < 0.0f || Float.isNaN(gustSpeed.floatValue())) {
                            gustNumber = 0;
                        } else if (gustSpeed.floatValue() >= 52.0f) {
                            gustNumber = 26;
                        } else {
                            gustNumber = MathKt.roundToInt(gustSpeed.floatValue()) / 2;
                        }
                        int gustBackground;
                        if (useLargeGusts) {
                            gustBackground = ((Number) largeGustsBackgrounds.get(gustNumber)).intValue();
                        } else {
                            gustBackground = ((Number) gustsBackgrounds.get(gustNumber)).intValue();
                        }
                        forecastHourView.setImageViewResource(R.id.wind_preview_forecast_hour_gusts_layout, gustBackground);
                        forecastHourView.setViewVisibility(R.id.wind_preview_forecast_hour_gusts_layout, 0);
                    }
                    // INVISIBLE (4) hides the alert icon while keeping its space in the cell. The
                    // icon is shown only when isWindAlertConfigMatch accepts the hour and the
                    // layout is not compact.
                    int hideWidget;
                    if (forecast.isWindAlertConfigMatch(forecastHour) && !isCompactLayout) {
                        hideWidget = 0;
                    } else {
                        hideWidget = 4;
                    }
                    forecastHourView.setViewVisibility(R.id.wind_preview_forecast_hour_alarm_image_view, hideWidget);
                    dayLayout.addView(R.id.wind_preview_forecast_day_forecast_hours_layout, forecastHourView);
                }
                // One arrow bitmap is rasterized per day at 12 dp square, e.g. 24 by 24 px at
                // density 2.0. Rotated bitmaps for each group of hours are derived from it. If the
                // drawable cannot be loaded, no arrows are drawn.
                if (showPreviewArrows) {
                    Drawable windIconDrawable = ContextCompat.getDrawable(context,  R.drawable.ic_widget_preview_arrow);
                    if (windIconDrawable != null) {
                        int scaledIconWidthInPx = (int) ((float) 12 * Resources.getSystem().getDisplayMetrics().density);
                        int scaledIconHeightInPx = (int) ((float) 12 * Resources.getSystem().getDisplayMetrics().density);
                        Bitmap originalArrowBitmap = DrawableKt.toBitmap(windIconDrawable, scaledIconWidthInPx, scaledIconHeightInPx, Bitmap.Config.ARGB_8888);
                        // chunked splits the day's hours into consecutive groups of four, the last
                        // possibly shorter. Groups of one or two hours get no arrow. Example: a
                        // 7-hour day gives groups of 4 and 3, both drawn, while a 6-hour day gives
                        // 4 and 2, and only the first gets an arrow.
                        Iterator arrowIterator = CollectionsKt.chunked((Iterable)dayHours, 4).iterator();
                        while (arrowIterator.hasNext()) {
                            List hs = (List)arrowIterator.next();
                            if (hs.size() > 2) {
                                RemoteViews arrowView = new RemoteViews(context.getPackageName(), ((Number)arrowLayouts.get(hs.size() - 1)).intValue());

                                List directions = new ArrayList();
                                Iterator hourIterator2 = hs.iterator();
                                while (hourIterator2.hasNext()) {
                                    int windDirection0 = ((WeatherData)hourIterator2.next()).getWindDirection();
                                    // Hours whose direction equals WIND_DIRECTION_UNKNOWN are
                                    // dropped, so the mean uses only known directions and the list
                                    // can end up empty.
                                    Integer direction = windDirection0 != WeatherData.WIND_DIRECTION_UNKNOWN ? Integer.valueOf(windDirection0) : null;
                                    Float windDirection;
                                    if (direction != null) {
                                        windDirection = direction.floatValue();
                                    } else {
                                        windDirection = null;
                                    }
                                    if (windDirection != null) {
                                        directions.add(windDirection);
                                    }
                                }
                                // Converts the boxed direction list into a primitive array for the
                                // averaging loop.
                                float[] directionFloatArray = CollectionsKt.toFloatArray(directions);
                                // Circular mean of the wind directions in degrees
                                float[] directionValues = Arrays.copyOf(directionFloatArray, directionFloatArray.length);
                                float sinSum = 0.0f;
                                float cosSum = 0.0f;
                                int validDirections = 0;
                                // Each direction becomes a unit vector, degrees converted to
                                // radians. Summing sines and cosines avoids the wrap-around of a
                                // plain average. Example: 350 and 10 give a sine sum near 0 and a
                                // cosine sum near 1.97, so the mean is 0, where a plain average
                                // would give 180.
                                for (float directionValue : directionValues) {
                                    if (!Float.isNaN(directionValue)) {
                                        double radians = directionValue * Math.PI / 180.0;
                                        float sin = (float) Math.sin(radians);
                                        float cos = (float) Math.cos(radians);
                                        sinSum += sin;
                                        cosSum += cos;
                                        validDirections++;
                                    }
                                }
                                float circularMeanDegree;
                                if (validDirections > 0) {
                                    // Turns the summed vector back into a compass angle. atan2
                                    // lies between -180 and 180 degrees, so the value before the
                                    // modulo lies between 90 and 450 and the result falls in [0,
                                    // 360). Example: one direction of 90 gives sinSum 1 and cosSum
                                    // 0, so atan2 is 180 or -180 degrees and both yield 90. A
                                    // direction of 0 gives -90, so 270 + 90 = 360, which the
                                    // modulo turns into 0.
                                    circularMeanDegree = (270.0f
                                            - (float) (Math.atan2(cosSum * -1.0f, -1.0f * sinSum) * 180.0 / Math.PI))
                                            % 360.0f;
                                } else {
                                    // NaN marks a group in which no hour has a known direction.
                                    circularMeanDegree = Float.NaN;
                                }
                                // The arrow is turned by the mean plus a half-turn about the
                                // bitmap's centre. createBitmap applies the matrix with filtering,
                                // and the original bitmap stays unrotated as the source for the
                                // next group.
                                Matrix matrix = new Matrix();
                                matrix.preRotate(circularMeanDegree + 180.0f, originalArrowBitmap.getWidth() / 2.0f, originalArrowBitmap.getHeight() / 2.0f);
                                Bitmap rotatedArrowBitmap = Bitmap.createBitmap(originalArrowBitmap, 0, 0, originalArrowBitmap.getWidth(),
                                        originalArrowBitmap.getHeight(), matrix, true);
                                arrowView.setImageViewBitmap(R.id.wind_preview_forecast_day_wind_arrow_image_view, rotatedArrowBitmap);
                                dayLayout.addView(R.id.wind_preview_forecast_day_wind_arrows_layout, arrowView);
                            }
                        }
                    }
                }
                // The arrow container is made visible for every day, whether or not any arrow was
                // added to it.
                dayLayout.setViewVisibility(R.id.wind_preview_forecast_day_wind_arrows_layout, 0);
                String spotId = spot.getSpotId();
                ForecastPage destinationType;
                // Superforecast types open the superforecast page of the spot screen, and all
                // other types open the forecast page.
                if (type == WidgetType.SUPERFORECAST || type == WidgetType.SUPERFORECAST_LARGE_PANEL) {
                    destinationType = ForecastPage.SUPERFORECAST;
                } else {
                    destinationType = ForecastPage.FORECAST;
                }
                // Despite its name, this holds the column's day-of-year. It is passed as
                // initialDayOfYear in the deep-link arguments.
                int spotIdOfCurrentDay = ((Number) dayOfYearOfCurrentDay).intValue();
                Bundle destinationParams = new Bundle();
                destinationParams.putString("spotId", spotId);
                // ForecastPage is stored as a Parcelable if it implements that interface,
                // otherwise as a Serializable. If it is neither, the bundle gets no forecastPage
                // entry.
                if (Parcelable.class.isAssignableFrom(ForecastPage.class)) {
                    destinationParams.putParcelable("forecastPage", (Parcelable) (Object) destinationType);
                } else if (Serializable.class.isAssignableFrom(ForecastPage.class)) {
                    destinationParams.putSerializable("forecastPage", destinationType);
                }
                destinationParams.putString("keyword", null);
                destinationParams.putInt("initialDayOfYear", spotIdOfCurrentDay);
                // The widget type's key goes under app_start in the destination arguments.
                destinationParams.putString("app_start", type.getKey());
                // Builds a PendingIntent that opens fragmentSpot in the main navigation graph with
                // these arguments. It is attached to the day layout view, and each column gets its
                // own intent carrying its own day.
                PendingIntent deepLinkIntent = new NavDeepLinkBuilder(context)
                        .setGraph(R.xml.navigation_graph_main)
                        .setDestination(R.id.fragmentSpot)
                        .setArguments(destinationParams)
                        .createPendingIntent();
                dayLayout.setOnClickPendingIntent(R.id.wind_preview_forecast_day_day_layout, deepLinkIntent);
                views.addView(R.id.widget_forecast_wind_preview_placeholder_layout, dayLayout);
                // Day keys come from distinct map keys, so the comparison below matches only the
                // final column.
                int spotIdOfPreviousDay = ((Number) dayOfYearOfCurrentDay).intValue();
                // A divider follows each day column but the last preview day's.
                if (lastDayOfYear == null || spotIdOfPreviousDay != ((Number) lastDayOfYear).intValue()) {
                    RemoteViews dayDivider = new RemoteViews(context.getPackageName(), R.layout.wind_preview_forecast_day_divider);
                    views.addView(R.id.widget_forecast_wind_preview_placeholder_layout, dayDivider);
                }
            }

            // After a successful fill, the no-data message is set to GONE and the strip is shown.
            views.setViewVisibility(R.id.widget_forecast_no_forecast_data_message_text_view, 8);
            views.setViewVisibility(R.id.widget_forecast_wind_preview_placeholder_layout, 0);
        } else {
            // With no forecast hours, the message is shown, the strip is set to GONE, and its old
            // columns are cleared.
            views.setViewVisibility(R.id.widget_forecast_no_forecast_data_message_text_view, 0);
            views.setViewVisibility(R.id.widget_forecast_wind_preview_placeholder_layout, 8);
            views.removeAllViews(R.id.widget_forecast_wind_preview_placeholder_layout);
        }
    }
}
