/*
 * Holds resume state for a suspended call on owner. When it resumes, it saves the result and
 * re-enters owner.resume with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends InterceptedContinuation {
    public CoroutineOwner savedOwner;
    public final CoroutineOwner owner;
    public int label;
    public Object result;

    public SuspendContinuation3(final CoroutineOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object unused) {
        result = unused;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
