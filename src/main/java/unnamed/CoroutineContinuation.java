/*
 * Resumption record for owner.awaitValue: it keeps the resumed result and a label, sets the
 * label's sign bit, and calls awaitValue again with itself.
 */
package unnamed;

public final class CoroutineContinuation
        extends ContinuationBase {

    public SuspendReceiver spilled;
    public Object result;
    public int label;
    public final SuspendReceiver owner;

    public CoroutineContinuation(SuspendReceiver owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on every resume, on top of the label's other bits.
        label |= Integer.MIN_VALUE;
        Object value = this.owner.awaitValue(null, this);
        return value;
    }
}
