package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.galtevia.data.WeatherData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The direction row under the report chart: for reports that have a direction (the selector's value in
 * degrees, e.g. where the wind or the waves come from), an arrow pointing the way they go, at the report's
 * time; close reports are thinned so arrows do not overlap.
 */
public final class ChartAxisLayer implements CanvasOverlay {

    public final List<WeatherData> reports;

    public final Function1<WeatherData, Float> direction;

    public final Paint arrowPaint = new Paint();

    public final Measure measure;

    final ChartTimeline timeline;

    public ChartAxisLayer(Context context, List<WeatherData> reports, Function1<WeatherData, Float> direction) {
        this.reports = reports;
        this.direction = direction;
        this.timeline = new ChartTimeline(reports);
        arrowPaint.setColor(0xFF5F6B75);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        this.measure = new Measure(0.0f, 0.0f, 0.0f, ChartMarkerLayer.axisHeight(context));
    }

    @Override
    public void draw(Canvas canvas, RectF area) {
        if (timeline.isEmpty()) {
            return;
        }
        float row = ChartTimeline.arrowRowHeight();
        float size = row * 0.35f;
        float y = area.bottom + row / 2.0f;
        float lastX = Float.NEGATIVE_INFINITY;
        for (WeatherData report : reports) {
            Float degrees = direction.invoke(report);
            if (degrees == null) {
                continue;
            }
            float x = timeline.x(area, report.getDateUTC());
            if (x - lastX < row) {
                continue;
            }
            lastX = x;
            Path arrow = new Path();
            // pointing down (south) before the turn: the direction given is where it comes from
            arrow.moveTo(0.0f, size);
            arrow.lineTo(-size * 0.6f, -size);
            arrow.lineTo(0.0f, -size * 0.5f);
            arrow.lineTo(size * 0.6f, -size);
            arrow.close();
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(degrees);
            canvas.drawPath(arrow, arrowPaint);
            canvas.restore();
        }
    }

    @Override
    public Measure getRenderer() {
        return measure;
    }
}
