package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A report chart as ReportChartView draws it: the background, the overlays (labels, axis,
 * markers), the series, and the touch panel. The view caches the chart area and a bitmap of the
 * drawing here, and the touch position and how long the panel shows.
 */
public abstract class ChartRenderer {
    public final Palette palette;
    public final ArrayList<CanvasOverlay> overlays = new ArrayList<>();
    public final ArrayList<ChartSeriesLayer> series = new ArrayList<>();
    public ChartPanel panel;
    public RectF chartArea;
    public Bitmap bitmap;
    public int width;
    public int height;
    public float touchX;
    public float touchY;
    public long panelVisibleUntil;

    public ChartRenderer(Palette palette) {
        this.palette = palette;
    }

    public abstract void drawBackground(Canvas canvas, RectF chartArea);

    public final void addLayer(CanvasOverlay overlay) {
        overlays.add(overlay);
    }

    public final void addSeries(ChartSeriesLayer layer) {
        series.add(layer);
    }
}
