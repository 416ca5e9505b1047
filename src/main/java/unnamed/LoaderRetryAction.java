package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry a failed loader offers: it marks the state loading again and reruns the same fetch
 * in the same scope.
 */
public final class LoaderRetryAction implements Function0<Unit> {
    public final StateHolder state;
    public final Function0 loader;
    public final LoaderScope scope;
    public final byte kind;

    public LoaderRetryAction(StateHolder state, Function0 loader, LoaderScope scope, byte kind) {
        this.state = state;
        this.loader = loader;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        loader.invoke();
        return Unit.INSTANCE;
    }
}
