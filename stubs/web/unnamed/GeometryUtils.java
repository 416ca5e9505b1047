package unnamed;

/** Stand-in for Compose's geometry helpers (compose is not in the build): Rect(offset, size) and IntSize.toSize on packed values (two 32-bit halves). */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    /** A rectangle at the packed float offset with the packed float size. */
    public static BoundsRect rect(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new BoundsRect(left, top, left + width, top + height);
    }

    /** A packed int size as a packed float size. */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
