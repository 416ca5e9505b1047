/*
 * A Runnable that sends a running count to its observer each time it runs, starting at 0, until
 * disposed; the AtomicReference it extends holds the disposal state that DisposableHelper sets and
 * checks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IntervalTask extends AtomicReference implements Disposable, Runnable {
    public final Observer observer;
    public long counter;

    public IntervalTask(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void run() {
        if (get() != DisposableHelper.DISPOSED) {
            observer.onNext(counter++);
        }
    }
}
