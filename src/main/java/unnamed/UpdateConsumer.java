package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/** Consumers of the map overlay's update events (the byte picks the role). Kind 13: drawn tiles redraw the loader's overlay. */
public final class UpdateConsumer implements Consumer<Object> {
    private final Object target;
    private final byte kind;

    public UpdateConsumer(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 13) {
            ((ForecastOverlayLoader) target).onTilesUpdated();
        }
    }
}
