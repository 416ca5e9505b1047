/*
 * Holds everything the touch panel needs to draw, worked out once in the constructor. This
 * includes the paints coloured from the palette, a time format in the spot's zone, and the
 * spacings scaled by screen density. box is a single RectF kept for reuse, and the heights and
 * ascent let the title and value lines be stacked inside it. The text is larger on large displays.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.galtevia.data.WeatherData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The panel the report chart shows where it is touched: the time of the nearest report as title,
 * then its values (from valueProvider), in a box next to a vertical marker line.
 */
public final class ChartPanel {
    public final List<WeatherData> hours;
    public final TooltipProvider valueProvider;
    public final DateFormat timeFormat;
    public final Paint textPaint = new Paint();
    public final Paint titlePaint = new Paint();
    public final Paint linePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final RectF box = new RectF();
    public final float padding;
    public final float margin;
    public final float verticalOffset;
    public final float lineHeight;
    public final float titleHeight;
    public final float titleAscent;

    public ChartPanel(Context context, Palette palette, List<WeatherData> hours, TimeZone timeZone, boolean largeDisplay, TooltipProvider valueProvider) {
        this.hours = hours;
        this.valueProvider = valueProvider;
        // Spacing uses the system density, while the text size uses the context's scaledDensity,
        // so text follows the user's font scale and the spacing does not.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // With scaledDensity 3 this is 48 px on a large display and 36 px otherwise.
        float textSize = (largeDisplay ? 16.0f : 12.0f) * context.getResources().getDisplayMetrics().scaledDensity;
        // times are shown in the spot's time zone
        timeFormat = new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
        timeFormat.setTimeZone(timeZone);
        textPaint.setColor(palette.panelTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        titlePaint.setColor(palette.panelTextColor);
        titlePaint.setTextSize(textSize);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setAntiAlias(true);
        // The marker line uses the palette's marker colour at 1 dp, like ChartMarkerLayer's
        // midnight lines.
        linePaint.setColor(palette.markerColor);
        linePaint.setStrokeWidth(density);
        backgroundPaint.setColor(palette.panelBackgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(palette.panelBorderColor);
        // The border is a 1 dp outline, kept apart from the fill paint so the box can be filled
        // and then outlined.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        padding = 6.0f * density;
        margin = 8.0f * density;
        // the box sits above the finger
        verticalOffset = -24.0f * density;
        // Font spacing is the paint's recommended distance between lines, so it gives the step for
        // each value line and for the title.
        lineHeight = textPaint.getFontSpacing();
        titleHeight = titlePaint.getFontSpacing();
        // Ascent is negative, so it is negated to give the positive distance from the title's top
        // to its baseline.
        titleAscent = -titlePaint.ascent();
    }
}
