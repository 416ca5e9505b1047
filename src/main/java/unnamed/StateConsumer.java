package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

/** Consumers of the map overlay's state pairs (the byte picks the role). Kind 9: the loader's (visible, ready) pair. */
public final class StateConsumer implements Consumer<Object> {
    private final Object target;
    private final byte kind;

    public StateConsumer(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 9) {
            Pair<?, ?> pair = (Pair<?, ?>) value;
            ((ForecastOverlayLoader) target).onReadyState((Boolean) pair.getFirst(), (Boolean) pair.getSecond());
        }
    }
}
