/* Stand-in for the scope of a running Compose animation: its animatable, busy state and completion callback. */
package unnamed;

public final class MutationScope {
    public final Animatable handler;
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> busy = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final kotlin.jvm.functions.Function0 onDone;

    public MutationScope(Animatable handler, kotlin.jvm.functions.Function0 onDone) {
        this.handler = handler;
        this.onDone = onDone;
    }
}
