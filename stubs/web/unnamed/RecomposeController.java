/* Stand-in for Compose's Recomposer: its state, lock, close cause and the changes waiting for the next frame (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class RecomposeController {
    public final Object stateLock = new Object();
    public final kotlinx.coroutines.flow.MutableStateFlow<ControllerState> state =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ControllerState.Inactive);
    public final HashedSet pendingChanges = new HashedSet();
    public WaitingContinuation workContinuation;
    /** The cause the runner job closed with (set by SwitchedFunction kind 27). */
    public Throwable closeCause;

    /** Hands out the waiting work loop once there are changes to apply. */
    public WaitingContinuation takeContinuation() {
        if (pendingChanges.size() == 0) {
            return null;
        }
        WaitingContinuation continuation = workContinuation;
        workContinuation = null;
        return continuation;
    }
}
