package unnamed;

/** Stands in for Compose's CornerRadius arithmetic on packed radii. */
public final class CornerMath {
    private CornerMath() {
    }

    /** The radius made smaller by the stroke on both axes, never below zero. */
    public static long shrink(float stroke, long radius) {
        float x = Math.max(0.0F, Float.intBitsToFloat((int) (radius >> 32)) - stroke);
        float y = Math.max(0.0F, Float.intBitsToFloat((int) radius) - stroke);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
