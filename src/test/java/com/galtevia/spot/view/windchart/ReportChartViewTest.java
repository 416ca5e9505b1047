package com.galtevia.spot.view.windchart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galtevia.R;
import com.galtevia.data.WeatherData;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ChartPanel;
import unnamed.ChartRenderer;
import unnamed.ChartSeriesLayer;
import unnamed.Range;
import unnamed.TooltipProvider;

/** The past reports chart: which reports its line joins, and where the touch panel points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportChartViewTest {
    private static final long HOUR = 3600_000L;

    private final List<WeatherData> reports = Arrays.asList(report(0, 10f), report(HOUR, 20f), report(5 * HOUR, 20f));
    private ReportChartView view;
    private ChartRenderer chart;

    private static WeatherData report(long time, float windSpeed) {
        return new WeatherData(time, windSpeed, Float.NaN, 0, Float.NaN, Float.NaN, Float.NaN, Float.NaN, 0,
                Float.NaN, Float.NaN, 0, 0, com.galtevia.data.PrecipitationType.UNKNOWN, null);
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean painted(Bitmap bitmap, int x, int y, int color) {
        int pixel = bitmap.getPixel(x, y);
        return Color.alpha(pixel) > 0 && (pixel & 0xFFFFFF) == (color & 0xFFFFFF);
    }

    private void setUp() {
        view = new ReportChartView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.reportChartWindPrimary, "#FFFF0000")
                .addAttribute(R.attr.reportChartMarker, "#FF0000FF").build());
        chart = new ChartRenderer(view.getColorDefinitions()) {
            @Override
            public void drawBackground(Canvas canvas, RectF chartArea) {
            }
        };
        Range range = new Range((byte) 1);
        range.reset(0f);
        range.include(40f);
        chart.addSeries(new ChartSeriesLayer(reports, report -> report.getWindSpeed(), range, view.getColorDefinitions().windPrimaryColor));
        view.setChart(chart);
        view.layout(0, 0, 400, 200);
    }

    @Test
    public void reportsCloseInTimeAreJoinedAndAGapIsNot() {
        setUp();
        Bitmap bitmap = draw();
        // chart area 5..400 x 5..200 for 5 hours and 0..40 kn: the first hour runs from (5, 151) to (84, 102.5)
        assertTrue(painted(bitmap, 44, 127, Color.RED));
        // 4 hours lie between the second and the last report: no line
        assertFalse(painted(bitmap, 242, 102, Color.RED));
    }

    @Test
    public void touchPanelPointsAtTheNearestReport() {
        setUp();
        chart.panel = new ChartPanel(view.getContext(), view.getColorDefinitions(), reports, TimeZone.getTimeZone("UTC"), false,
                new TooltipProvider() {
                    public boolean hasValue(WeatherData report) {
                        return true;
                    }

                    public String[] getLabels(WeatherData report) {
                        return new String[]{report.getWindSpeed() + " kn"};
                    }
                });
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 90f, 190f, 0));
        Bitmap bitmap = draw();
        // the marker stands on the report of hour 1 (x = 84), not where the finger is
        assertTrue(painted(bitmap, 84, 180, Color.BLUE));
        assertFalse(painted(bitmap, 90, 180, Color.BLUE));
    }
}
