/*
 * Lays out a value scale in the constructor and draws it in draw. The constructor measures the min
 * label, the max label and the unit to size a side margin (left, or right when right is set) and a
 * top margin for the unit line, and reports both through measure so the chart can shrink its area.
 * draw then writes the five values at evenly spaced heights, each centred on its height, with the
 * unit above the top one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Locale;

/**
 * A value scale of the report chart beside the chart area (left, or right for a second series): five
 * values from the range's bottom to its top with the given number of decimals, and the unit above them,
 * in the series' colour.
 */
public final class ChartLabelLayer implements CanvasOverlay {

    static final int STEPS = 4;

    public final Range range;

    public final String unit;

    public final boolean right;

    public final int decimals;

    public final Paint textPaint = new Paint();

    public final Measure measure;

    public ChartLabelLayer(Context context, Palette palette, Range range, String unit, int color, boolean right, int decimals) {
        this.range = range;
        this.unit = unit;
        this.right = right;
        this.decimals = decimals;
        textPaint.setColor(color);
        textPaint.setTextSize(11.0f * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setAntiAlias(true);
        // The text is aligned toward the chart: a right-hand scale starts at its x and grows
        // outward, while a left one ends at its x.
        textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float density = context.getResources().getDisplayMetrics().density;
        // Only the two end labels and the unit are measured, and 8 dp of gap is added to the
        // widest.
        float width = Math.max(textPaint.measureText(label(range.min)), textPaint.measureText(label(range.max)));
        width = Math.max(width, textPaint.measureText(unit)) + 8.0f * density;
        // The top margin of 1.6 line spacings plus 4 dp leaves room for the unit line above the
        // highest label.
        float top = textPaint.getFontSpacing() * 1.6f + 4.0f * density;
        this.measure = right ? new Measure(0.0f, top, width, 0.0f) : new Measure(width, top, 0.0f, 0.0f);
    }

    /**
     * The pattern is built on each call; decimals 1 turns 12.34 into "12.3", with the locale's
     * decimal sign.
     */
    String label(float value) {
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    @Override
    public void draw(Canvas canvas, RectF area) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float x = right ? area.right + 4.0f * density : area.left - 4.0f * density;
        // Since ascent is negative, this is the distance from the text's vertical middle down to
        // its baseline, so adding it to y centres each label on its height.
        float half = (textPaint.descent() - textPaint.ascent()) / 2.0f - textPaint.descent();
        for (int i = 0; i <= STEPS; i++) {
            // Steps 0 to 4 run from min at the bottom to max at the top; a range of 0 to 20 gives
            // 0, 5, 10, 15 and 20.
            float value = range.min + (range.max - range.min) * i / STEPS;
            float y = area.bottom + (area.top - area.bottom) * i / STEPS;
            canvas.drawText(label(value), x, y + half, textPaint);
        }
        // The baseline is set a full text height plus 2 dp above the top value's line, so the unit
        // sits above that label.
        canvas.drawText(unit, x, area.top - 2.0f * half - 2.0f * density - textPaint.descent(), textPaint);
    }

    @Override
    public Measure getRenderer() {
        return measure;
    }

}
