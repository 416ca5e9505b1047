package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.LruCache;

/**
 * The bitmaps of the value labels a grid overlay draws, one per text, drawn once with the
 * overlay's text paint and kept (least recently used first out) so a redraw of the grid only
 * copies them.
 */
public final class TextBitmapCache {
    private final TextPaint paint;
    private final LruCache<String, Bitmap> bitmaps = new LruCache<>(256);

    public TextBitmapCache(TextPaint paint) {
        this.paint = paint;
    }

    public Bitmap getTextBitmap(String text) {
        Bitmap bitmap = bitmaps.get(text);
        if (bitmap == null) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
            int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0.0f, -metrics.ascent, paint);
            bitmaps.put(text, bitmap);
        }
        return bitmap;
    }
}
