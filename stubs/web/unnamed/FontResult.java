package unnamed;

/** Stands in for Compose text's immutable typeface result: the typeface and whether it may be cached. */
public class FontResult {
    public final Object value;
    public final boolean cacheable;

    public FontResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
