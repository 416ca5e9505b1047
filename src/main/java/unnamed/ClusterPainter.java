/*
 * Keeps the resources that cluster markers are drawn with, each wrapped in a LazyValue over a
 * supplier rather than built in the constructor. Sizes scale by the system display density, which
 * is read once when the class loads. Only the circle colour varies per instance.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.HashMap;

/** The paints of the map's cluster markers (a filled circle with a count) and the bitmaps drawn per count text. */
public final class ClusterPainter {
    /**
     * Read from the system resources, so it needs no Context.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public final LazyValue bitmapCache = new LazyValue(HashMap::new);
    public final LazyValue outlineWidth = new LazyValue(() -> 2.0F * DENSITY);
    public final LazyValue circlePaint;
    public final LazyValue textPaint = new LazyValue(() -> {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // At density 3.0 the text is 13 × 3 = 39 px.
        paint.setTextSize(13.0F * DENSITY);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        return paint;
    });

    public ClusterPainter(int circleColor) {
        this.circlePaint = new LazyValue(() -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(circleColor);
            return paint;
        });
    }
}
