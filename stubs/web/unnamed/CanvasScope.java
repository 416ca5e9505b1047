package unnamed;

import android.graphics.Paint;

/** Stands in for Compose's DrawScope: its draw context, size (packed floats) and drawing helpers. */
public abstract class CanvasScope {
    public abstract SlotHolder drawContext();

    /** width in the high 32 bits and height in the low 32 bits, as float bits. */
    public long size() {
        return drawContext().currentSize();
    }

    public long center() {
        long size = size();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** Fills a rectangle from the origin with the colour; size 0 means the whole scope. */
    public static void drawRect(CanvasScope scope, long color, long size, int defaultsMask) {
        long area = size == 0L ? scope.size() : size;
        float width = Float.intBitsToFloat((int) (area >> 32));
        float height = Float.intBitsToFloat((int) (area & 0xffffffffL));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        scope.drawContext().canvas().nativeCanvas().drawRect(0.0F, 0.0F, width, height, paint);
    }

    /** Draws a path with the brush's colour: stroked with the stroke's width, or filled when stroke is null. */
    public static void drawPath(CanvasScope scope, PathHandle path, BorderBrush brush, float alpha, StrokeSpec stroke,
            int defaultsMask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        long color = brush != null ? brush.color : ColorValue.BLACK;
        paint.setColor(ColorValue.toArgb(alpha > 0.0F ? ColorValue.withAlpha(alpha, color) : color));
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
        }
        scope.drawContext().canvas().nativeCanvas().drawPath(path.path, paint);
    }
}
