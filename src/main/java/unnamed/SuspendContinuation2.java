/*
 * Continuation that stores the value it is resumed with and re-enters the owning task's execute
 * method, passing itself so the task can read result and label.
 */
package unnamed;

public final class SuspendContinuation2 extends InterceptedContinuation {

    public final SuspendingTask owner;
    public SavedValue continuation;
    public Object result;
    public int label;

    public SuspendContinuation2(SuspendingTask owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its low bits, then calls execute with a null
        // first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

}
