package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the suspend lambda of Compose's scrollable state (kind 7): runs the scroll block
 * with the state as its scope, marking the scroll as in progress while it runs.
 */
public final class SuspendingAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final SearchFilterSheet state;
    public final ActionContext priority;
    public final Function2 block;
    public final Object continuation;
    public final byte kind;

    public SuspendingAction(SearchFilterSheet state, ActionContext priority, Function2 block, Object continuation, byte kind) {
        this.state = state;
        this.priority = priority;
        this.block = block;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object completion) {
        TokenFlow running = (TokenFlow) state.fourth;
        running.setValue(Boolean.TRUE);
        try {
            return block.invoke(state.second, completion);
        } finally {
            running.setValue(Boolean.FALSE);
        }
    }
}
