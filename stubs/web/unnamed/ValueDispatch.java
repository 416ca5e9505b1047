package unnamed;

/** Stands in for a Compose UI dispatcher of values to traversable nodes, created lazily for its source. */
public class ValueDispatch {
    public final Object source;
    public final byte kind;

    public ValueDispatch(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
