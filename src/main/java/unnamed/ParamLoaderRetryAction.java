package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The retry a failed parameterised loader offers: it reruns the same fetch for the same input. */
public final class ParamLoaderRetryAction implements Function0<Unit> {
    public final StateHolder state;
    public final LoaderFunction loader;
    public final LoaderInput input;
    public final byte kind;

    public ParamLoaderRetryAction(StateHolder state, LoaderFunction loader, LoaderInput input, byte kind) {
        this.state = state;
        this.loader = loader;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        loader.load(input);
        return Unit.INSTANCE;
    }
}
