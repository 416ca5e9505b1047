package unnamed;

/** Stands in for Compose's Outline.Rounded: a rounded rectangle. */
public class RoundedOutline extends OutlineShape {
    public final RoundRectBounds roundRect;

    public RoundedOutline(RoundRectBounds roundRect) {
        this.roundRect = roundRect;
    }
}
