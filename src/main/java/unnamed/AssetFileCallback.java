package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its owner completes with {@link #complete}: the result is kept in
 * {@link #innerFuture}, which cancel cancels and get waits for (DelegatingFuture is one).
 */
public abstract class AssetFileCallback implements Future<Object> {
    public final CompletableFuture<Object> innerFuture = new CompletableFuture<>();

    /** Completes the future with {@code value}; false when it was already done or cancelled. */
    public boolean complete(Object value) {
        return innerFuture.complete(value);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return innerFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return innerFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return innerFuture.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return innerFuture.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return innerFuture.get(timeout, unit);
    }
}
