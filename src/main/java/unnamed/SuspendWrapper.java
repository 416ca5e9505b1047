/*
 * Resumes a suspend call: invokeSuspend stores the result, sets label's sign bit and calls
 * delegate.run again with itself as continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendWrapper extends InterceptedContinuation {

    public final SuspendTarget delegate;
    public int label;
    public Function1 state;
    public Object result;

    public SuspendWrapper(SuspendTarget function, InterceptedContinuation completion) {
        super(completion);
        delegate = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return delegate.run(null, this);
    }
}
