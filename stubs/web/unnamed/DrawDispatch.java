package unnamed;

/** A draw of a path or outline with a brush (kind picks fill of an outline or of a path). */
public final class DrawDispatch {
    public final Object shape;
    public final BorderBrush brush;
    public final byte kind;

    public DrawDispatch(Object shape, BorderBrush brush, byte kind) {
        this.shape = shape;
        this.brush = brush;
        this.kind = kind;
    }
}
