/*
 * A continuation that keeps the context it was built with and wraps itself for dispatch once, on
 * demand. intercepted() looks up the interceptor stored under ErrorMapper.KEY and caches either a
 * DispatchedContinuation around this object or the object itself. releaseIntercepted() later
 * undoes that wrapping by detaching any cancellable handle held in the wrapper's reusable slot,
 * then marks the cache as released.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ContinuationBase extends BaseContinuation {
    private transient Continuation2 intercepted;
    private final ContextElementSet _context;

    @Override
    public ContextElementSet getContext() {
        ContextElementSet contextElementSet = _context;
        // A null context, which comes from a null parent, fails here instead of being handed to
        // callers.
        if (contextElementSet == null) {
            throw new NullPointerException();
        }
        return contextElementSet;
    }

    public ContinuationBase(Continuation2 continuation) {
        // Inherits the parent continuation's context; a null parent leaves the context null, so
        // getContext would throw.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public ContinuationBase(Continuation2 continuation, ContextElementSet contextElementSet) {
        super(continuation);
        this._context = contextElementSet;
    }

    public final Continuation2 intercepted() {
        Continuation2 continuation2 = this.intercepted;
        // The wrapper is built once and reused on later calls.
        if (continuation2 != null) {
            return continuation2;
        }
        Continuation2 dispatchedContinuation;
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ErrorMapper.KEY);
        if (continuationInterceptor != null) {
            dispatchedContinuation = new DispatchedContinuation(continuationInterceptor, this);
        } else {
            // With no interceptor in the context, the continuation itself serves as its dispatched
            // form.
            dispatchedContinuation = this;
        }
        this.intercepted = dispatchedContinuation;
        return dispatchedContinuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation2 continuation2 = this.intercepted;
        // Only a real wrapper needs cleanup: null means nothing was intercepted, and this means no
        // interceptor was found.
        if (!(continuation2 == null || continuation2 == this)) {
            CoroutineContextElement coroutineContextElement = getContext().get(ErrorMapper.KEY);
            // A wrapper exists only if an interceptor was found, so its absence now is treated as
            // an error.
            if (coroutineContextElement == null) {
                throw new NullPointerException();
            }
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineContextElement;
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation2;
            Unsafe unsafe;
            long offset;
            // Spin until the reusable slot is no longer claimed
            do {
                unsafe = UnsafeAccess.UNSAFE;
                offset = DispatchedContinuation.REUSABLE_OFFSET;
            } while (unsafe.getObjectVolatile(dispatchedContinuation, offset) == DispatchedSymbols.REUSABLE_CLAIMED);
            // Re-read once the claim has cleared; only a CancellableHandle in the slot is
            // detached, and any other value is left alone.
            Object reusable = unsafe.getObjectVolatile(dispatchedContinuation, offset);
            CancellableHandle cancellable;
            if (reusable instanceof CancellableHandle) {
                cancellable = (CancellableHandle) reusable;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.detach();
            }
        }
        // Set even when nothing was wrapped, so the field is no longer null and a later
        // intercepted() returns this marker instead of wrapping again.
        this.intercepted = Sentinels.RELEASED;
    }
}
