package unnamed;

/**
 * Undoes what a toggle started, when invoked: kind 0 unregisters the registration and clears the
 * holder's flag; kind 1 hands the item to the map holder's sink again as removed (null).
 */
public class ToggleCallback implements kotlin.jvm.functions.Function0<Object> {
    public final Object holder;
    public final Object item;
    public final byte kind;

    public ToggleCallback(Object holder, Object item, byte kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            ToggleHolder toggle = (ToggleHolder) holder;
            toggle.source.unregister((Registration) item);
            toggle.flag.setValue(Boolean.FALSE);
        } else {
            ((MapHolder) holder).sink.accept(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
