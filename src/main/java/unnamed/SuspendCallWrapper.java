/*
 * Resumption record for a suspended collectFrom call, keeping its last result, state label and the
 * values it needs across suspension.
 */
package unnamed;

// Continuation state for FlowHelpers.collectFrom.
public final class SuspendCallWrapper extends InterceptedContinuation
{
    public Object result;
    public int labelBits;
    public FlowSource source;
    public BooleanRef flow;

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells collectFrom it is being resumed rather than called fresh,
        // before control re-enters it with this record.
        this.labelBits |= Integer.MIN_VALUE;
        return FlowHelpers.collectFrom(null, null, this);
    }

    public SuspendCallWrapper(final Continuation2 continuation2) {
        super(continuation2);
    }
}
