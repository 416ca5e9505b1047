package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for work-rxjava3's RxWorker.SingleFutureAdapter (private): the future a worker's
 * Single completes, with its value or its error.
 */
public final class FutureObserver {
    public final SettableFuture future = SettableFuture.create();

    public void setResult(Object value) {
        future.set(value);
    }

    public void setError(Throwable error) {
        future.setException(error);
    }
}
