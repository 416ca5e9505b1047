package unnamed;

/** Stand-in for the ads SDK's pending-operation record: reports a started operation (kind 26). */
public final class ResultTask implements Runnable {
    public final HandlerResult operation;
    public final byte kind;

    public ResultTask(HandlerResult operation, byte kind) {
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public void run() {
        DebugLog.logMessage("Operation started: " + operation.key);
    }
}
