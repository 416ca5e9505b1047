package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;

import com.galtevia.data.WeatherData;

import java.util.List;

/**
 * Where the report chart's layers put a time: the reports' first to last time across the chart area (as
 * ChartSeriesLayer draws them), and the band below the area that the time axis takes (a row of direction
 * arrows, then a row of time labels).
 */
final class ChartTimeline {

    final long start;

    final long end;

    ChartTimeline(List<WeatherData> reports) {
        this.start = reports.isEmpty() ? 0L : reports.get(0).getDateUTC();
        this.end = reports.isEmpty() ? 0L : reports.get(reports.size() - 1).getDateUTC();
    }

    boolean isEmpty() {
        return end <= start;
    }

    float x(RectF area, long time) {
        return area.left + (area.right - area.left) * (time - start) / (float) (end - start);
    }

    static float arrowRowHeight() {
        return 18.0f * Resources.getSystem().getDisplayMetrics().density;
    }
}
