/*
 * Continuation state for AlertLoader.load, which is called again with this object when resumed.
 */
package unnamed;

public final class SuspendLoadContinuation extends ContinuationContinuation {
    public int label;
    public Object result;
    public final AlertLoader owner;

    public SuspendLoadContinuation(AlertLoader alertLoader, Continuation2 continuation2) {
        super(continuation2);
        this.owner = alertLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, keeping the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
