/*
 * Forwards items to a downstream observer and settles its inner task with the parent at most once,
 * guarded by its own AtomicBoolean state. Completion and error detach the inner task before
 * signalling downstream. Dispose instead decrements the task's remaining count under the parent's
 * lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceObserver extends AtomicBoolean implements Observer, Disposable {

    public final Observer downstream;

    public final Parent parent;

    public final ScheduledTask inner;

    public Disposable upstream;

    public OnceObserver(Observer downstream, Parent parent, ScheduledTask inner) {
        this.downstream = downstream;
        this.parent = parent;
        this.inner = inner;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        this.upstream.dispose();
        // The false-to-true swap lets this block run at most once, and never after onComplete or
        // onError has won it.
        if (compareAndSet(false, true)) {
            Parent parent = this.parent;
            ScheduledTask inner = this.inner;
            synchronized (parent) {
                ScheduledTask scheduledTask = (ScheduledTask) parent.current;
                // The counter is touched only while this task is still the parent's current one;
                // when remaining drops from 1 to 0 and the task is done, the parent completes it.
                if (scheduledTask != null && scheduledTask == inner) {
                    long remaining = inner.remaining - 1;
                    inner.remaining = remaining;
                    if (remaining == 0 && inner.done) {
                        parent.completeInner(inner);
                    }
                }
            }
        }
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // unnamed.Observer
    public final void onComplete() {
        if (compareAndSet(false, true)) {
            this.parent.detachInner(this.inner);
            this.downstream.onComplete();
        }
    }

    @Override // unnamed.Observer
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override // unnamed.Observer
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // unnamed.Observer
    public final void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            this.parent.detachInner(this.inner);
            this.downstream.onError(error);
        } else {
            // A terminal event was already settled, so the late error goes to the undeliverable
            // reporter.
            ErrorReporter2.reportUndeliverable(error);
        }
    }
}
