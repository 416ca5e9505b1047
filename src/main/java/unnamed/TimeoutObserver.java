/*
 * A debounce-style observer: each item restarts a timer on worker w, so only an item followed by
 * timeout milliseconds without a newer one stays scheduled for emission through a TimeoutEmitter.
 * index numbers the items, and each emitter is built with the index current when it was created.
 * done stops all handling after the first terminal event.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutObserver implements Observer, Disposable {
    public Disposable upstream;
    public TimeoutEmitter timer;
    public volatile long index;
    public boolean done;
    public final SerializedObserver downstream;
    public final long timeout;
    public final Scheduler2 w;

    @Override // Disposable
    public final boolean isDisposed() {
        return this.w.isDisposed();
    }

    public TimeoutObserver(SerializedObserver downstream, long timeout, Scheduler2 w) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.w = w;
    }

    @Override // Disposable
    public final void dispose() {
        this.upstream.dispose();
        this.w.dispose();
    }

    @Override // Observer
    public final void onSubscribe(Disposable d) {
        if(DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // Observer
    public final void onNext(Object t) {
        if(!this.done) {
            // Example: with timeout 100, item a arrives at 0 ms and item b at 50 ms. a's timer is
            // disposed at 50 ms, and only b's timer, due at 150 ms, remains.
            long idx = this.index + 1;
            this.index = idx;
            TimeoutEmitter d = this.timer;
            if(d != null) {
                DisposableHelper.dispose(d);
            }
            TimeoutEmitter timer = new TimeoutEmitter(t, idx, this);
            this.timer = timer;
            DisposableHelper.replace(timer, this.w.schedule(timer, this.timeout, TimeUnit.MILLISECONDS));
        }
    }

    @Override // Observer
    public final void onError(Throwable e) {
        // A terminal event that arrives after done is reported to ErrorReporter2 instead of being
        // sent downstream.
        if(this.done) {
            ErrorReporter2.report(e);
            return;
        }
        TimeoutEmitter d = this.timer;
        if(d != null) {
            DisposableHelper.dispose(d);
        }
        this.done = true;
        this.downstream.onError(e);
        this.w.dispose();
    }

    @Override // Observer
    public final void onComplete() {
        if(!this.done) {
            this.done = true;
            TimeoutEmitter d = this.timer;
            if(d != null) {
                DisposableHelper.dispose(d);
            }
            // The pending emitter is disposed and then run on this thread before the downstream
            // completes, so its item is handled ahead of completion.
            if(d != null) {
                d.run();
            }
            this.downstream.onComplete();
            this.w.dispose();
        }
    }
}
