/*
 * Pairs a value holder with a coroutine context: reads and writes pass straight to the wrapped
 * holder, while the context is only stored and returned, so one object can serve both roles.
 */
package unnamed;

public final class ContextualValueHolder implements MutableValueHolder, CoroutineScopeHolder {
    public final MutableValueHolder delegate;
    public final ContextElementSet coroutineContext;

    public ContextualValueHolder(MutableValueHolder delegate, ContextElementSet context) {
        this.delegate = delegate;
        this.coroutineContext = context;
    }

    @Override
    public final ContextElementSet getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object newValue) {
        this.delegate.setValue(newValue);
    }
}
