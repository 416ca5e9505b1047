/*
 * Value supplier that forwards both get and getValue to whatever delegate source returns at call
 * time. The delegate is looked up on every call rather than cached, so swapping it changes results
 * without rebuilding this object.
 */
package unnamed;

public final class DelegatingSupplier implements ValueSupplier {
    public final SupplierSource source;
    public ValueProvider provider;
    public final EventHandler lazyValue;
    public final ObjectMap observers;

    public DelegatingSupplier(SupplierSource source, ValueProvider provider) {
        super();
        this.source = source;
        this.provider = provider;
        this.lazyValue = AppUtils.createState(new PackedValue(0L));
        long[] emptyLongs = LongArrays.EMPTY;
        this.observers = new ObjectMap();
    }

    @Override
    public final Object get() {
        return this.source.getDelegate().get();
    }

    @Override
    public final Object getValue() {
        return this.source.getDelegate().getValue();
    }
}
