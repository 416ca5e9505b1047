package unnamed;

/**
 * Stands in for Compose's Color (packed in a long): an sRGB colour keeps its ARGB bits in the high
 * 32 bits; UNSPECIFIED is Compose's Color.Unspecified.
 */
public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = 0xFF000000L << 32;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** The sRGB colour's ARGB int. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** The colour with its alpha replaced (0 to 1). */
    public static long withAlpha(float alpha, long color) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return ((long) ((argb & 0x00FFFFFF) | (a << 24)) & 0xFFFFFFFFL) << 32;
    }
}
