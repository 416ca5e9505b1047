package unnamed;

/** A marker bitmap's anchor in pixels: the point that sits on the marker's map position. */
public final class AnchorPoint {
    public final float x;
    public final float y;

    public AnchorPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
