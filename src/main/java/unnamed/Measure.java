package unnamed;

/**
 * The margins (px) an overlay of the report chart needs around the chart area, for its labels.
 */
public final class Measure {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Measure(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
