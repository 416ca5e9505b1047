/*
 * Holds resume state for owner.awaitTime. When it resumes, it stores the result and re-enters
 * awaitTime.
 */
package unnamed;

public final class TimedContinuation extends InterceptedContinuation {
    public final TimedOwner owner;
    public int label;
    public long time;
    public Object result;

    public TimedContinuation(final TimedOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object unused) {
        result = unused;
        label |= Integer.MIN_VALUE;
        // Re-enters awaitTime with 0 and null; the continuation itself carries the saved state.
        return owner.awaitTime(0L, null, this);
    }
}
