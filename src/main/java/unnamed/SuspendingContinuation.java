/*
 * Continuation state for a suspending MessageWriter.write call, holding collector and data source
 * fields, the resume label and the last result.
 */
package unnamed;

public final class SuspendingContinuation extends InterceptedContinuation {
    public Collector collector;
    public DataSource dataSource;
    public int           label;
    public Object        result;

    public SuspendingContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resume, so write continues from its saved
        // state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return MessageWriter.write(null, null, this);
    }
}
