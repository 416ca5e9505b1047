package unnamed;

/** Stand-in for Compose's BringIntoViewRequestPriorityQueue request (compose is not in the build): the continuation that waits for its bring-into-view. */
public final class PendingRequest {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public PendingRequest(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
