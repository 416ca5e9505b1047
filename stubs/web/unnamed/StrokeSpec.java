package unnamed;

/** Stands in for Compose's Stroke: width, miter limit, cap and join (mask marks the defaults used). */
public class StrokeSpec extends DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeSpec(float width, float miter, int cap, int join, int defaultsMask) {
        this.width = width;
        this.miter = (defaultsMask & 2) != 0 ? 4.0F : miter;
        this.cap = cap;
        this.join = join;
    }
}
