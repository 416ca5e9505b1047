package unnamed;

/** Stands in for Compose's ColorFilter.tint: a blend mode and a colour. */
public class TintFilter {
    public final int blendMode;
    public final long color;

    public TintFilter(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }
}
