/*
 * Draws wind speed and gust speed as a line chart over background bands colored by Beaufort level.
 * Values appear in the user's wind unit on the left and as Beaufort levels on the right, with hour
 * labels underneath and weather symbols along the top. setData must run first: it chooses the
 * points to show, the value and level range and the text metrics that onDraw uses for margins, and
 * it drops any cached image. onDraw then lays out the plot and paints bands, grid, labels,
 * symbols, the wind line and the gust markers, and under the flag check at its end keeps the
 * result in the drawing cache, which later draws reuse until the size changes or new data arrives.
 * The wind unit is read from preferences once, when the view is built.
 */
package com.galtevia.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.galtevia.data.model.Forecast;
import com.galtevia.data.model.WeatherIcon;
import com.galtevia.data.model.WeatherPoint;
import com.galtevia.common.ArrayRes;
import com.galtevia.common.DrawableRes;
import com.galtevia.common.FeatureFlags;
import com.galtevia.preferences.Settings;
import com.galtevia.units.WindUnit;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class GraphView extends View
{
    private Context context;

    /**
     * Set by setData; onDraw reads it only once dataLoaded is true.
     */
    private android.support.v4.b.f data;

    /**
     * Range in the unit returned by getWindSpeed and getGustSpeed, which WindUnit.convert turns
     * into the display unit for labels; setData replaces minValue with
     * WindUnit.fromBeaufort(minLevel).
     */
    private int minValue;
    private int maxValue;
    /**
     * Beaufort levels of minValue and maxValue; onDraw draws one color band and one grid line per
     * level between them.
     */
    private int minLevel;
    private int maxLevel;

    /**
     * Size at the last draw; a different size discards cachedBitmap.
     */
    private int lastWidth;
    private int lastHeight;

    /**
     * Points before this index are skipped, except that the one just before it serves as a
     * fallback for a missing first wind value.
     */
    private int startIndex;
    private int durationHours;
    /**
     * startTime and endTime come from data.a(int) and set the x scale, while windowStart and
     * windowEnd come from WeatherPoint.getTime and place the time labels and grid lines.
     */
    private long startTime;
    private long endTime;
    private long windowStart;
    private long windowEnd;

    // Drawing
    private float ascent;
    private float textHeight;
    private float timeLabelHeight;
    /**
     * yLabelWidth fits the maximum value in the display unit and sets the left margin; labelWidth
     * sets the right margin.
     */
    private float yLabelWidth;
    private float labelWidth;

    private float density;

    private String unitName;
    private String beaufortLabel;

    /**
     * Last full rendering, taken from the drawing cache; null forces a repaint.
     */
    private Bitmap cachedBitmap;

    private Paint labelPaint;
    private Paint textPaint;
    private Paint timePaint;
    private Paint fillPaint = new Paint();
    private Paint gridPaint;
    private Paint axisPaint;
    private Paint pointPaint = new Paint();
    private Paint gustPaint;

    /**
     * Level list of weather symbols; getSymbolBitmap changes its level, so it holds one current
     * symbol at a time.
     */
    private LevelListDrawable symbols;

    private Resources resources;

    private DecimalFormat format;

    // reusable!
    private Time displayTime = new Time("GMT");
    /**
     * Both Time objects use GMT, so hour labels and day lines follow GMT hours; they are reused
     * across draws rather than allocated each time.
     */
    private Time gridTime = new Time("GMT");

    // state
    private boolean noData;
    /**
     * dataLoaded stays false until the first setData, and onDraw paints nothing before that;
     * noData records that every value in range was 999, which hides the bottom and top value
     * labels.
     */
    private boolean dataLoaded;

    private WindUnit unit;

    /**
     * Selects a symbol by level and returns its bitmap; each level must hold a BitmapDrawable or
     * the cast throws.
     */
    private Bitmap getSymbolBitmap(int index)
    {
        symbols.setLevel(index);
        return ((BitmapDrawable) symbols.getCurrent()).getBitmap();
    }

    public GraphView(Context context)
    {
        super(context);
        init(context);
    }

    public GraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by both constructors; text sizes and the grid and axis strokes are scaled by display
     * density.
     */
    private void init(Context context)
    {
        gustPaint = new Paint();
        gridPaint = new Paint();
        axisPaint = new Paint();

        density = getResources().getDisplayMetrics().density;
        this.context = context;
        resources = context.getResources();

        // Rounds half up to whole numbers, so 12.5 prints as 13.
        format = new DecimalFormat("###0");
        format.setRoundingMode(RoundingMode.HALF_UP);

        //read unit from preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read only here, so a later change in settings does not reach an existing view.
        unit = Settings.getWindUnit(prefs);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(13 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(12 * density);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setTextSize(10 * density);
        timePaint.setColor(Color.DKGRAY);
        timePaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1 * density);
        gridPaint.setAntiAlias(true);

        axisPaint.setColor(Color.LTGRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2 * density);
        axisPaint.setAntiAlias(true);

        pointPaint.setStrokeWidth(2);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setColor(Color.BLUE);
        pointPaint.setAntiAlias(true);

        gustPaint.setAntiAlias(true);
        gustPaint.setColor(Color.RED);
        gustPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gustPaint.setStrokeWidth(1);

        // The drawable must be a LevelListDrawable or the cast throws.
        symbols = (LevelListDrawable) resources.getDrawable(DrawableRes.weather_symbols);
    }


    public final void setData(Forecast series)
    {
        data = series.getPoints();
        data.a();

        startIndex = 0;
        // The last point's data.a(int) value ends the x scale, and its getTime() ends the labelled
        // window.
        endTime = data.a(data.a() - 1);
        windowEnd = ((WeatherPoint) data.b(data.a() - 1)).getTime();

        // show at most the last 24 hours
        while ((endTime - data.a(startIndex)) > 86400000L)
        {
            // Skips points whose data.a(int) lies more than 86400000 ms, that is 24 hours, before
            // endTime.
            startIndex++;
        }

        startTime = data.a(startIndex);
        windowStart = ((WeatherPoint) data.b(startIndex)).getTime();

        // Whole hours, truncated, so 23.5 hours become 23; the value chooses the label spacing in
        // onDraw.
        durationHours = (int) ((endTime - startTime) / 3600000L);

        // min starts at Integer.MAX_VALUE so that any real value replaces it; max starts at 0 and
        // so never drops below 0.
        minValue = Integer.MAX_VALUE;
        maxValue = 0;
        for (int i = startIndex; i < data.a(); i++)
        {
            WeatherPoint point = (WeatherPoint) data.b(i);
            int value = point.getWindSpeed();
            // Values equal to 999 are left out of the range, both for wind and for gusts.
            if (value != 999)
            {
                if (value < minValue) minValue = value;
                if (value > maxValue) maxValue = value;
            }
            value = point.getGustSpeed();
            if (value != 999)
            {
                if (value < minValue) minValue = value;
                if (value > maxValue) maxValue = value;
            }
        }

        noData = false;
        // With no usable value the range becomes 0..0, which is widened to 0..1 below.
        if (minValue == Integer.MAX_VALUE)
        {
            //set to default if no data available
            noData = true;
            minValue = 0;
        }
        // Widens a single-value range: 5..5 becomes 4..6, while 0..0 becomes 0..1 because min
        // stays at 0.
        if (minValue == maxValue)
        {
            //handle the case that there is just one level to show
            if (minValue > 0) minValue--;
            maxValue++;
        }

        minLevel = WindUnit.convert(minValue, WindUnit.BEAUFORT);
        // This places the minLevel grid line on the chart's bottom edge, since onDraw offsets it
        // by fromBeaufort(minLevel) - minValue, which is then 0.
        minValue = WindUnit.fromBeaufort(minLevel);
        maxLevel = WindUnit.convert(maxValue, WindUnit.BEAUFORT);

        final String[] displayUnits = getResources().getStringArray(ArrayRes.wind_units);

        // The wind_units array is indexed by WindUnit ordinal, both for the Beaufort caption and
        // for the chosen unit.
        beaufortLabel = displayUnits[WindUnit.BEAUFORT.ordinal()];
        yLabelWidth = labelPaint.measureText(format.format(WindUnit.convert(maxValue, unit)));
        unitName = displayUnits[unit.ordinal()];

        // The right margin fits whichever is wider, the highest level number or the Beaufort
        // caption.
        labelWidth = Math.max(labelPaint.measureText(Integer.toString(maxLevel)), textPaint.measureText(beaufortLabel));
        // Paint.ascent is negative, hence the negation.
        ascent = -labelPaint.ascent();
        textHeight = -textPaint.ascent() + textPaint.descent();
        timeLabelHeight = -timePaint.ascent();

        dataLoaded = true;

        // Dropping the old cache forces a full repaint with the new data.
        cachedBitmap = null;
        // With the cache off, onDraw takes a fresh capture after its next full repaint.
        setDrawingCacheEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        boolean dragEnabled;

        int width = getWidth();
        int height = getHeight();

        // After a size change the cached image no longer fits, so it is discarded.
        if (width != lastWidth || height != lastHeight)
        {
            cachedBitmap = null;
        }

        // Reuses the cached image when it exists and is not recycled; before any setData, nothing
        // is drawn.
        if (dataLoaded && cachedBitmap != null && !cachedBitmap.isRecycled())
        {
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        else if (dataLoaded)
        {
            final long duration = endTime - startTime;

            // Plot box: a left margin for unit labels, a right margin for level labels, 30 dp at
            // the top for symbols and room at the bottom for time labels and the unit captions.
            float xStart = 5 + yLabelWidth;
            float xEnd = width - labelWidth - 5;
            float yStart = 30 * density;
            float yEnd = height - 0.5f * ascent - timeLabelHeight - textHeight;
            float yLabelOffset = -labelPaint.ascent() / 2 - 3;

            // A value v is drawn at yEnd - (v - minValue) * scaleY, and a point at xStart plus its
            // data.a(int) offset from startTime times scaleX.
            float scaleX = (xEnd - xStart) / duration;
            float scaleY = (yEnd - yStart) / (maxValue - minValue);

            float xWindLabel = xStart - 5 - yLabelWidth;
            float xGustLabel = xEnd + 5;

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(0);

            // y0 starts on the minLevel line and climbs one level per pass; each band spans from
            // the previous level's line up to level i.
            float y0 = yEnd - (float) ((WindUnit.fromBeaufort(minLevel) - minValue) * scaleY);

            for (int i = minLevel + 1; i <= maxLevel; i++)
            {
                float y1 = yEnd - (float) ((WindUnit.fromBeaufort(i) - minValue) * scaleY);
                // Colors are indexed by level and capped at 12.
                fillPaint.setColor(DisplayUtils.beaufortColors[i > 12 ? 12 : i]);

                canvas.drawRect(xStart, y1, xEnd, y0, fillPaint);
                y0 = y1;
            }

            // Above the highest level line, the rest of the plot takes the next level's color;
            // levels 2..4 give bands colored 3 and 4, then 5 up to the top.
            fillPaint.setColor(DisplayUtils.beaufortColors[(maxLevel + 1) > 12 ? 12 : (maxLevel + 1)]);
            canvas.drawRect(xStart, yStart, xEnd, y0, fillPaint);

            // Left, bottom and right axes; the top stays open.
            canvas.drawLine(xStart, yStart, xStart, yEnd, axisPaint);
            canvas.drawLine(xStart, yEnd, xEnd, yEnd, axisPaint);
            canvas.drawLine(xEnd, yStart, xEnd, yEnd, axisPaint);

            float y = yEnd - (float) ((WindUnit.fromBeaufort(minLevel) - minValue) * scaleY);
            canvas.drawLine(xStart, y, xEnd, y, gridPaint);
            // Shifts the baseline so the text sits roughly centered on its grid line.
            y += yLabelOffset;
            // With noData the range is only the widened 0..1, so these labels are hidden.
            if (!noData)
            {
                canvas.drawText(format.format(WindUnit.convert(WindUnit.fromBeaufort(minLevel), unit)), xWindLabel, y, labelPaint);
                canvas.drawText(Integer.toString(minLevel), xGustLabel, y, labelPaint);
            }
            for (int i = minLevel + 1; i <= maxLevel; i++)
            {
                y = yEnd - (float) ((WindUnit.fromBeaufort(i) - minValue) * scaleY);
                canvas.drawLine(xStart, y, xEnd, y, gridPaint);
                y += yLabelOffset;
                canvas.drawText(format.format(WindUnit.convert(WindUnit.fromBeaufort(i), unit)), xWindLabel, y, labelPaint);
                canvas.drawText(format.format(i), xGustLabel, y, labelPaint);
            }
            // The top edge is labelled with maxValue in the display unit and has no Beaufort
            // number.
            y = yStart + yLabelOffset;
            if (!noData)
            {
                canvas.drawText(format.format(WindUnit.convert(maxValue, unit)), xWindLabel, y, labelPaint);
            }

            //only draw every second hour if there are more than these hours forecasted
            int hourRemainder = 6;

            //draw every forth hour if there are more than these hours forecasted
            int styleRemainder = 14;

            // Non-compact layouts thin the labels out later: 10 hours give hourly labels there but
            // two-hour labels in the compact layout.
            if (!DisplayUtils.isCompactLayout(context))
            {
                //allow more hours before the time labels are thinned out
                hourRemainder = 11;
                styleRemainder = 19;
            }

            //x-axis labels
            float timeLabelOffset = ascent * 0.5f;
            // Time labels sit below the bottom axis.
            y = yEnd + timeLabelHeight + timeLabelOffset;

            displayTime.set(windowStart);
            // Built from the GMT Time fields, such as 9:05.
            String xlabel = String.format(Locale.getDefault(), "%d:%02d", displayTime.hour, displayTime.minute);
            canvas.drawText(
                    xlabel,
                    xStart - timePaint.measureText(xlabel) / 2,
                    y,
                    timePaint);

            //add label for last point only if not identical with first point
            if (startIndex != (data.a() - 1))
            {
                displayTime.set(windowEnd);
                xlabel = String.format(Locale.getDefault(), "%d:%02d", displayTime.hour, displayTime.minute);
                canvas.drawText(xlabel, xEnd - timePaint.measureText(xlabel) / 2, y, timePaint);
            }
            //draw intermediate grid lines and time labels only if there are more than 2 displayed values
            if ((data.a() - startIndex) > 2)
            {
                //draw lines and time labels every hour, every second or every fourth hour depending on length of series
                int hSkip;
                // Spacing is 1 hour up to hourRemainder, 2 up to styleRemainder and 4 beyond; 16
                // hours give 4 in the compact layout and 2 otherwise.
                if (durationHours > hourRemainder)
                {
                    if (durationHours <= styleRemainder)
                    {
                        hSkip = 2; //every second hour
                    }
                    else
                    {
                        hSkip = 4; //every fourth hour
                    }
                }
                else
                {
                    hSkip = 1; //every hour
                }
                //round down to the start of the hour step
                gridTime.set(windowStart);
                // Rounds windowStart down to a multiple of hSkip hours, so 13:40 with hSkip 4
                // gives 12:00 and the first line drawn is at 16:00.
                gridTime.minute = 0;
                gridTime.second = 0;
                gridTime.hour = (gridTime.hour / hSkip) * hSkip;

                long currentTime = gridTime.toMillis(false) + 3600000 * hSkip;
                // The full width of "00:00"; labels closer than 1.2 times this to either end are
                // skipped to avoid overlap, though their grid lines are still drawn.
                double half = timePaint.measureText("00:00");
                while (currentTime < windowEnd)
                {
                    gridTime.set(currentTime);
                    gridTime.minute = 0;
                    // Uses windowStart with scaleX, which was derived from startTime and endTime.
                    float x = xStart + (currentTime - windowStart) * scaleX;
                    xlabel = String.format(Locale.getDefault(), "%d:%02d", gridTime.hour, gridTime.minute);
                    //skip labels that would overlap the first or last label
                    if ((x > xStart + half * 1.2) && (x < xEnd - half * 1.2))
                    {
                        //align label at the middle
                        canvas.drawText(xlabel, x - timePaint.measureText(xlabel) / 2, y, timePaint);
                    }
                    // Midnight GMT gets the heavier axis paint.
                    if (gridTime.hour == 0)
                    {
                        //draw different line for start of day
                        canvas.drawLine(x, yStart, x, yEnd, axisPaint);
                    }
                    else
                    {
                        canvas.drawLine(x, yStart, x, yEnd, gridPaint);
                    }
                    currentTime += 3600000 * hSkip;
                }
            }
            // Unit captions go on a row below the time labels: the display unit at the left edge
            // and the Beaufort caption at the right margin.
            y += textHeight;
            canvas.drawText(unitName, 0, y, textPaint);
            canvas.drawText(beaufortLabel, width - labelWidth, y, textPaint);

            // point starts as the result of data.a(startTime), cast to WeatherPoint, and supplies
            // the first symbol and the first wind value.
            WeatherPoint point = (WeatherPoint) data.a(startTime);

            int next = startIndex;
            int symbolSkip;
            int remainSymbols = data.a() - startIndex;
            // remainSymbols up to 12 puts a symbol on every point, up to 24 on every second point
            // and beyond that on every third.
            if (remainSymbols > 12 && remainSymbols <= 24)
            {
                symbolSkip = 2;
            }
            else if (remainSymbols > 24)
            {
                symbolSkip = 3;
            }
            else
            {
                symbolSkip = 1;
            }

            //make length of symbol intervals "nice"
            double intervalRest = (remainSymbols - 1) / (double) symbolSkip;
            // Shifts the first symbol so the stepping lands on the last point: remainSymbols 20
            // with step 2 leaves .5 of 19/2, giving offsets 1, 3 ... 19; 30 with step 3 leaves .67
            // of 29/3, giving offsets 2, 5 ... 29.
            intervalRest -= Math.floor(intervalRest);
            if (intervalRest > 0 && intervalRest <= 0.5) next++;
            else if (intervalRest > 0.5) next += 2;

            // Only when no shift was needed does the first point get a symbol.
            if (next == startIndex)
            {
                if (point.getWeatherCode() != WeatherIcon.UNDEFINED.getCode())
                {
                    int weatherCode = WeatherIcon.getLevel(point.getWeatherCode());
                    // Symbols hang from the top edge, with their left side 12.5 dp left of the
                    // point's x.
                    canvas.drawBitmap(getSymbolBitmap(weatherCode), xStart - 12.50f * density, 0, null);
                }
                next += symbolSkip;
            }

            double wind = point.getWindSpeed();

            boolean firstWindDrawn = false;
            float lastWindX = xStart;
            float y1 = yEnd;

            // A missing first wind value falls back to the point just before the window, drawn at
            // the left edge; the flag then records whether the next valid wind point starts fresh
            // with a dot (true) or joins a line from that edge (false).
            if (wind == 999.0)
            {
                if (startIndex > 0)
                {
                    point = (WeatherPoint) data.b(startIndex - 1);
                    wind = point.getWindSpeed();
                    if (wind != 999.0)
                    {
                        y1 = yEnd - (float) (wind - minValue) * scaleY;
                        canvas.drawCircle(xStart, y1, 2 * density, pointPaint);
                        firstWindDrawn = false;
                    }
                    else
                    {
                        firstWindDrawn = true;
                    }
                }
                else
                {
                    firstWindDrawn = true;
                }
            }
            else
            {
                y1 = yEnd - (float) (wind - minValue) * scaleY;
                canvas.drawCircle(xStart, y1, 2 * density, pointPaint);
                firstWindDrawn = false;
            }

            boolean firstGustDrawn = false;
            float lastGustX = xStart;
            // Holds the last gust y, where the next gust segment starts.
            float yn = 0;

            double gust = ((WeatherPoint) data.b(startIndex)).getGustSpeed();

            // A first gust counts as a single value, drawn as a short bar joined by a vertical
            // line to the wind point, when the next gust is missing and the one after is missing
            // or absent; otherwise it is a dot the loop connects to. A gust on the only point sets
            // the flag without drawing.
            if (gust != 999.0)
            {
                if ((startIndex + 1) < data.a())
                {
                    double gustNext = ((WeatherPoint) data.b(startIndex + 1)).getGustSpeed();

                    yn = yEnd - (float) (gust - minValue) * scaleY;

                    if (gustNext == 999.0)
                    {
                        if ((startIndex + 2) < data.a())
                        {
                            gustNext = ((WeatherPoint) data.b(startIndex + 2)).getGustSpeed();
                            if (gustNext == 999.0)
                            {
                                //single gust value
                                canvas.drawLine(xStart - 2 * density, yn, xStart + 2 * density, yn, gustPaint);
                                canvas.drawLine(xStart, y1 - 2 * density, xStart, yn, gustPaint);
                                firstGustDrawn = true;
                            }
                            else
                            {
                                //gust line continues
                                canvas.drawCircle(xStart, yn, 2 * density, gustPaint);
                                firstGustDrawn = true;
                            }
                        }
                        else
                        {
                            //single gust value
                            canvas.drawLine(xStart - 2 * density, yn, xStart + 2 * density, yn, gustPaint);
                            canvas.drawLine(xStart, y1 - 2 * density, xStart, yn, gustPaint);
                            firstGustDrawn = true;
                        }
                    }
                    else
                    {
                        //gust line continues
                        canvas.drawCircle(xStart, yn, 2 * density, gustPaint);
                        firstGustDrawn = true;
                    }
                }
                else
                {
                    firstGustDrawn = true;
                }
            }


            // Points are drawn left to right, and symbols, wind and gusts each carry their own
            // state between iterations.
            for (int i = startIndex + 1; i < data.a(); i++)
            {
                //draw wind line
                point = (WeatherPoint) data.b(i);
                float x = xStart + (float) ((data.a(i) - startTime) * scaleX);
                //draw weather symbol
                if (i == next)
                {
                    if (point.getWeatherCode() != WeatherIcon.UNDEFINED.getCode())
                    {
                        int weatherCode = WeatherIcon.getLevel(point.getWeatherCode());
                        canvas.drawBitmap(getSymbolBitmap(weatherCode), x - 12.50f * density, 0, null);
                    }
                    next += symbolSkip;
                }

                wind = point.getWindSpeed();
                //top end of the vertical line of a single gust value
                float windTop;
                // A missing wind value leaves y1 and lastWindX at the last valid point, so the
                // line bridges the gap to the next valid value.
                if (wind != 999.0)
                {
                    y0 = yEnd - (float) (wind - minValue) * scaleY;
                    if (firstWindDrawn)
                    {
                        canvas.drawCircle(x, y0, 2 * density, pointPaint);
                        firstWindDrawn = false;
                    }
                    else
                    {
                        canvas.drawLine(lastWindX, y1, x, y0, pointPaint);
                        canvas.drawCircle(x, y0, 2 * density, pointPaint);
                    }
                    // windTop is just above this wind dot, or the bottom axis when wind is
                    // missing; a single gust's vertical line starts there.
                    windTop = y0 - 2;
                    lastWindX = x;
                    y1 = y0;
                }
                else
                {
                    windTop = yEnd;
                }

                //draw gust markers
                gust = point.getGustSpeed();

                // After an earlier gust the segment continues; otherwise the gust is a dot when
                // the next point has a gust, or a bar with a vertical line when the next has none
                // or this is the last point.
                if (gust != 999.0)
                {
                    if (firstGustDrawn)
                    {
                        float gustY = yEnd - (float) (gust - minValue) * scaleY;
                        canvas.drawLine(lastGustX, yn, x, gustY, gustPaint);
                        canvas.drawCircle(x, gustY, 2 * density, gustPaint);
                        yn = gustY;
                    }
                    else
                    {
                        //is there at least one more point to draw?
                        if ((i + 1) < data.a())
                        {
                            //if yes, is it not part of the series?
                            if (((WeatherPoint) data.b(i + 1)).getGustSpeed() == 999.0)
                            {
                                //then single value
                                yn = yEnd - (float) (gust - minValue) * scaleY;
                                canvas.drawLine(x - 2 * density, yn, x + 2 * density, yn, gustPaint);
                                canvas.drawLine(x, windTop, x, yn, gustPaint);
                            }
                            else
                            {
                                //part of a series
                                yn = yEnd - (float) (gust - minValue) * scaleY;
                                canvas.drawCircle(x, yn, 2 * density, gustPaint);
                            }
                        }
                        else
                        {
                            //if no, then single value
                            yn = yEnd - (float) (gust - minValue) * scaleY;
                            canvas.drawLine(x - 2 * density, yn, x + 2 * density, yn, gustPaint);
                            canvas.drawLine(x, windTop, x, yn, gustPaint);
                        }
                        firstGustDrawn = true;
                    }
                    lastGustX = x;
                }
                else
                {
                    // A missing gust breaks the gust line, unlike the wind line.
                    firstGustDrawn = false;
                }
            }

            // The drawing is captured into the cache only when the cache is off and
            // FeatureFlags.isEnabled() && isHapticFeedbackEnabled() is false; otherwise each
            // onDraw repaints in full.
            dragEnabled = FeatureFlags.isEnabled() && isHapticFeedbackEnabled();

            if (!isDrawingCacheEnabled() && !dragEnabled)
            {
                setDrawingCacheEnabled(true);
                cachedBitmap = getDrawingCache();
            }
        }
        // Recorded after every draw, cached or not, so the next size change can be detected.
        lastWidth = width;
        lastHeight = height;
    }


    /**
     * EXACTLY sizes are used as given; any other mode gives 200 pixels in that dimension.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        if(widthMode == MeasureSpec.EXACTLY)
        {
            width = widthSize;
        }
        else
        {
            width = 200;
        }

        if(heightMode == MeasureSpec.EXACTLY)
        {
            height = heightSize;
        }
        else
        {
            height = 200;
        }

        setMeasuredDimension(width, height);
    }
}
