/*
 * Stand-in for Compose's DpSize packing (the Compose UI copy in the web): width's float bits in the
 * high 32 bits, height's in the low 32 bits.
 */
package unnamed;

public final class DpSizes {

    private DpSizes() {
    }

    public static long pack(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
