package unnamed;

/**
 * A point in Web Mercator metres: x east of the prime meridian, y north of the equator.
 */
public final class MercatorPoint {
    public final double x;
    public final double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
