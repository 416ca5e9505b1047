/*
 * Immutable holder that exposes a fixed context element set as a coroutine scope. Its toString
 * prints that context.
 */
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScopeHolder {
    public final ContextElementSet coroutineContext;

    public CoroutineScopeImpl(ContextElementSet context) {
        this.coroutineContext = context;
    }

    @Override
    public final ContextElementSet getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
