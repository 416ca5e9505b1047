package unnamed;

/** Stands in for Compose's RoundRect helpers. */
public final class RoundRects {
    private RoundRects() {
    }

    /** All four corners have the same radius, and each is circular (x equals y). */
    public static boolean isSimple(RoundRectBounds rect) {
        long r = rect.topLeftRadius;
        boolean circular = (int) (r >> 32) == (int) r;
        return circular && r == rect.topRightRadius && r == rect.bottomRightRadius && r == rect.bottomLeftRadius;
    }
}
