package unnamed;

/** Stands in for Compose's Outline.Rectangle. */
public class RectOutline extends OutlineShape {
    public final Bounds rect;

    public RectOutline(Bounds rect) {
        this.rect = rect;
    }
}
