package unnamed;

/** The size in pixels of what a hint tooltip points at (its arrow is placed from it). */
public final class TooltipSize {
    public final float width;
    public final float height;

    public TooltipSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
