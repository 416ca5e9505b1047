package unnamed;

/** Stands in for Compose's IntSize to Size conversion (packed ints to packed floats). */
public final class IntSizes {
    private IntSizes() {
    }

    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 0xffffffffL);
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
