package unnamed;

/**
 * Stand-in for the ads SDK's task-graph link: when the stage's input task ends, the operation
 * follows the stage (kind 0: the input failed or was cancelled, so the operation is cancelled).
 */
public final class ContinuationHolder implements Runnable {
    public final SearchFilterSheet stage;
    public final HandlerResult operation;
    public final byte kind;

    public ContinuationHolder(SearchFilterSheet stage, HandlerResult operation, byte kind) {
        this.stage = stage;
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public void run() {
        com.google.common.util.concurrent.ListenableFuture input = (com.google.common.util.concurrent.ListenableFuture) stage.third;
        if (input != null && input.isCancelled()) {
            operation.cancel(true);
        }
    }
}
