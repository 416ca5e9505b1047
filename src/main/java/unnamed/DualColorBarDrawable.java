/*
 * Draws a horizontal bar in up to two filled segments. The primary segment runs from the left edge
 * to fraction of the bounds width. A secondary segment starts 1 dp after the primary one and ends
 * at secondaryFraction of the width, but it is drawn only when secondaryColor is greater than
 * primaryColor. Both Float fields are turned into paint colors through toColorIndex. Alpha and
 * color filters are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DualColorBarDrawable extends Drawable {
    public final Paint paint = new Paint();
    public float fraction;
    public Float primaryColor;
    /**
     * The chained assignment starts both color fields at 0.0f, so neither is null until a caller
     * sets one to null.
     */
    public Float secondaryColor = primaryColor = 0.0f;
    public float secondaryFraction;

    public DualColorBarDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Calling getClass on canvas and bounds makes a null value fail at once with a
        // NullPointerException.
        canvas.getClass();
        Rect bounds = getBounds();
        bounds.getClass();
        float dimension = NorteVioFunctions.dpToPx(1);
        float width = bounds.width() * this.fraction;
        Float f = this.primaryColor;
        Paint paint = this.paint;
        paint.setColor(NorteVioFunctions.toColorIndex(f));
        canvas.drawRect(0.0f, 0.0f, width, bounds.height(), paint);
        Float f2 = this.secondaryColor;
        if (f2 != null) {
            float floatValue = f2.floatValue();
            Float f3 = this.primaryColor;
            // A null primaryColor counts as 0 here, so any positive secondaryColor still
            // qualifies.
            if (floatValue > (f3 != null ? f3.floatValue() : 0.0f)) {
                float width2 = bounds.width() * this.secondaryFraction;
                // Example: with a width of 200 and fraction 0.25, the primary segment ends at 50
                // and the secondary starts at 50 plus 1 dp. With secondaryFraction 0.6 it ends at
                // 120 and is drawn, but a secondaryFraction at or below the start draws nothing.
                float f4 = width + dimension;
                if (width2 > f4) {
                    paint.setColor(NorteVioFunctions.toColorIndex(f2));
                    canvas.drawRect(f4, 0.0f, width2, bounds.height(), paint);
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        // Returns 0, the PixelFormat.UNKNOWN value.
        return 0;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
