package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;

import com.galtevia.data.WeatherData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One line of the report chart: the reports, the value each shows (valueSelector answers null
 * where a report has none), the range it is drawn in and its colour. The time axis runs from the
 * first report to the last.
 */
public final class ChartSeriesLayer {
    public final List<WeatherData> hours;
    public final Function1<WeatherData, Float> valueSelector;
    public final Range range;
    public final long startTime;
    public final long endTime;
    public final Paint linePaint = new Paint();
    public final Paint pointPaint = new Paint();

    public ChartSeriesLayer(List<WeatherData> hours, Function1<WeatherData, Float> valueSelector, Range range, int color) {
        this.hours = hours;
        this.valueSelector = valueSelector;
        this.range = range;
        this.startTime = hours.isEmpty() ? 0L : hours.get(0).getDateUTC();
        this.endTime = hours.isEmpty() ? 0L : hours.get(hours.size() - 1).getDateUTC();
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.0f * Resources.getSystem().getDisplayMetrics().density);
        linePaint.setAntiAlias(true);
        pointPaint.setColor(color);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
    }
}
