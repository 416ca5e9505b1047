/*
 * Continuation for NestedScrollHandler.process that holds its spilled state, value and label. On
 * resume it stores the result, sets the top bit of label and calls process again with itself.
 */
package unnamed;

public final class NestedScrollContinuation extends InterceptedContinuation {
    public SuspendedState spilledState;
    public Object result;
    public int label;
    public Object spilledValue;
    public final NestedScrollHandler owner;

    public NestedScrollContinuation(NestedScrollHandler nestedScrollNode, Continuation2 continuation2) {
        super(continuation2);
        this.owner = nestedScrollNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
