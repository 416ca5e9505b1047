package unnamed;

/** Stand-in for Compose's DrawScope (compose is not in the build): its draw context (the size drawn into) and layout direction. */
public abstract class Canvas2 {
    public DrawContext drawContext;

    public abstract Object getLayoutDirection();

    /** The draw context: the packed size of the area. */
    public interface DrawContext {
        long getSize();
    }
}
