/*
 * Draws the wind scale. The range and every position stay in knots, and only the text is converted
 * to the user's unit by label. The constructor reads the speed unit from the settings, looks up
 * its label by the unit's ordinal, and sizes a left margin from the max label and the unit. draw
 * writes five values from bottom to top, draws grid lines at the three inner steps, and puts the
 * unit above the top value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galtevia.units.SpeedUnit;

import java.util.Locale;

/**
 * The wind scale of the report chart: the range is in knots, the labels in the user's speed unit (whole
 * Beaufort forces for Beaufort), each with a grid line across the chart, and the unit above them.
 */
public final class ChartWindLayer implements CanvasOverlay {

    static final int STEPS = 4;

    public final Range range;

    public final SpeedUnit unit;

    public final String unitLabel;

    public final Paint textPaint = new Paint();

    public final Paint gridPaint = new Paint();

    public final Measure measure;

    public ChartWindLayer(Context context, Palette palette, WindDataSource settings, Range range) {
        this.range = range;
        // The settings object is cast to AppPreferences, so any other WindDataSource throws
        // ClassCastException here.
        this.unit = ((AppPreferences) settings).getSpeedUnit();
        String[] labels = context.getResources().getStringArray(com.studioeleven.galtevia.R.array.speed_unit_label);
        // The label array is indexed by the unit's ordinal, and an ordinal past the array's end
        // gives an empty label instead of an exception.
        this.unitLabel = unit.ordinal() < labels.length ? labels[unit.ordinal()] : "";
        textPaint.setColor(palette.windPrimaryColor);
        textPaint.setTextSize(11.0f * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setAntiAlias(true);
        float density = context.getResources().getDisplayMetrics().density;
        gridPaint.setColor(palette.borderColor);
        // setColor also sets the alpha, so this 60 of 255 only holds because it comes after the
        // colour is set.
        gridPaint.setAlpha(60);
        gridPaint.setStrokeWidth(density);
        // Only the max label and the unit are measured, then 8 dp of gap is added.
        float width = Math.max(textPaint.measureText(label(range.max)), textPaint.measureText(unitLabel)) + 8.0f * density;
        this.measure = new Measure(width, textPaint.getFontSpacing() * 1.6f + 4.0f * density, 0.0f, 0.0f);
    }

    String label(float knots) {
        // %.0f rounds, so a converted value of 18.52 reads "19".
        return String.format(Locale.getDefault(), "%.0f", unit.fromKnots(knots));
    }

    @Override
    public void draw(Canvas canvas, RectF area) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float x = area.left - 4.0f * density;
        float half = (textPaint.descent() - textPaint.ascent()) / 2.0f - textPaint.descent();
        for (int i = 0; i <= STEPS; i++) {
            // Positions are linear in knots; a range of 0 to 40 knots puts 0, 10, 20, 30 and 40
            // knots at equal spacing, whatever they read in the user's unit.
            float knots = range.min + (range.max - range.min) * i / STEPS;
            float y = area.bottom + (area.top - area.bottom) * i / STEPS;
            // Only steps 1 to 3 get grid lines; no line is drawn at the bottom and top edges of
            // the area.
            if (i > 0 && i < STEPS) {
                canvas.drawLine(area.left, y, area.right, y, gridPaint);
            }
            canvas.drawText(label(knots), x, y + half, textPaint);
        }
        // Placed as in ChartLabelLayer: a full text height plus 2 dp above the top value's line.
        canvas.drawText(unitLabel, x, area.top - 2.0f * half - 2.0f * density - textPaint.descent(), textPaint);
    }

    @Override
    public Measure getRenderer() {
        return measure;
    }
}
