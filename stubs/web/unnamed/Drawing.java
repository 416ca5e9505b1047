package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/** Stands in for a drawing library's path helper: draws a path (android Path, or a PathWrapper's) with a paint. */
public final class Drawing {
    private Drawing() {
    }

    /** alpha 0 keeps the paint's own alpha; style, when a Paint.Style, overrides the paint's; flags is the defaults mask. */
    public static void drawPath(DrawSession session, Object path, PaintStyle paint, float alpha, Object style, int flags) {
        Path androidPath = path instanceof Path ? (Path) path : ((PathWrapper) path).path;
        Paint drawPaint = paint.paint;
        if (alpha > 0.0F || style instanceof Paint.Style) {
            drawPaint = new Paint(paint.paint);
            if (alpha > 0.0F) {
                drawPaint.setAlpha(Math.round(alpha * 255.0F));
            }
            if (style instanceof Paint.Style) {
                drawPaint.setStyle((Paint.Style) style);
            }
        }
        session.canvas.drawPath(androidPath, drawPaint);
    }
}
