package unnamed;

/** Stands in for Compose's BorderModifierNode: width (dp), brush, shape and the cache of its draws. */
public class BorderNode extends ModifierNodeBase {
    public final float width;
    public final BorderBrush brush;
    public final BorderShape shape;
    public BorderCache cache;

    public BorderNode(float width, BorderBrush brush, BorderShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
