/*
 * Suspended-call frame that records the resumed result and label, then re-enters its owner.
 */
package unnamed;

public final class ContinuationState extends InterceptedContinuation {
    public Object result;
    public final ContinuationOwner owner;
    public int label;

    public ContinuationState(ContinuationOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags the frame before owner.resume re-enters with it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
