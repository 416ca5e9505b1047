/* Stand-in for kotlinx's DispatchedContinuation as the kotlinx.coroutines copy in the web uses it: the wrapped continuation and its thread-context value. */
package unnamed;

public class DispatchingContinuation implements Continuation2 {
    public final Continuation2 delegate;
    public Object value;

    public DispatchingContinuation(Continuation2 delegate, Object value) {
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public ContextElementSet getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
