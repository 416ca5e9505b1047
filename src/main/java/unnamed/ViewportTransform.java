package unnamed;

/**
 * Maps Mercator coordinates of a tile onto its pixels: origin is the tile's top-left corner (its
 * left x and its upper y), scale the pixels per map unit. x wraps at the date line.
 */
public final class ViewportTransform {
    public final MercatorPoint origin;
    public final double scale;

    public ViewportTransform(int width, int height, MercatorPoint topLeft, MercatorPoint bottomRight) {
        double spanX = bottomRight.x - topLeft.x;
        if (spanX <= 0.0) {
            spanX += MercatorUtils.WORLD_WIDTH;
        }
        this.scale = width / spanX;
        this.origin = new MercatorPoint(topLeft.x, Math.max(topLeft.y, bottomRight.y));
    }

    public float toScreenX(double x) {
        double offset = x - origin.x;
        if (offset < 0.0) {
            offset += MercatorUtils.WORLD_WIDTH;
        }
        return (float) (scale * offset);
    }
}
