package unnamed;

/** Stands in for the owner of a lazily created ValueDispatch (made on first use, then kept). */
public class LazyDispatchOwner {
    public final Object source;
    public ValueDispatch dispatch;

    public LazyDispatchOwner(Object source) {
        this.source = source;
    }
}
