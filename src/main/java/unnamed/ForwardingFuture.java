/*
 * Wraps a Task2 so that it can be used as a FutureBase. Each listener, cancel, status, get and
 * toString call goes straight to the delegate, and its result comes back unchanged. Apart from the
 * delegate reference, the wrapper keeps no state.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Implementation of Future that forwards all calls to delegate. */
public final class ForwardingFuture extends FutureBase {

    public final Task2 delegate;

    public ForwardingFuture(Task2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Listener timing and the executor used are whatever the delegate provides; the wrapper
        // adds no callbacks of its own.
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Blocking, timeout and interruption behaviour all come from the delegate's timed get.
        return delegate.get(timeout, unit);
    }
}
