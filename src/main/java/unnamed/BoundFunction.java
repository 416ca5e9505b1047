package unnamed;

import io.reactivex.rxjava3.functions.Function;

/** Functions bound to one object (the byte picks the role). Kind 11: the overlay loader's answer to a tile load state. */
public final class BoundFunction implements Function<Object, Object> {
    private final Object target;
    private final byte kind;

    public BoundFunction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 11) {
            return ((ForecastOverlayLoader) target).onLoadState((Boolean) value);
        }
        throw new IllegalStateException("BoundFunction kind " + kind);
    }
}
