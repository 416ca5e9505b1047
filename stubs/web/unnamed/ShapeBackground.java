package unnamed;

/** Stand-in for Compose's BackgroundNode (compose is not in the build): its shape and the outline last made for it. */
public class ShapeBackground {
    public Shape shape;
    public Object lastOutline;

    /** Compose's Shape: the outline of a size in a layout direction and density. */
    public interface Shape {
        Object createOutline(long size, Object layoutDirection, Object density);
    }
}
