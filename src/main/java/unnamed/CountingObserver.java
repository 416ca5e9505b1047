/*
 * One observer class serves two operators, chosen by the kind byte that each constructor fixes.
 * Kind 0 adapts an observable to a SingleObserver, and kind 1 forwards items to an Observer while
 * its countdown lasts. It sits between an upstream Disposable, stored on subscription, and a
 * downstream typed as Object and cast per kind. The done flag turns later terminal calls into
 * no-ops, and a late error goes to ErrorReporter2.
 */
package unnamed;

/** Kind 0 passes the first item on as a success; kind 1 passes on at most {@code count} items. */
public final class CountingObserver implements Observer, Disposable {

    public final byte kind;

    public final Object downstream;

    public Disposable upstream;

    /**
     * For kind 1, how many items may still pass; onNext decrements it before deciding.
     */
    public long count;

    public boolean done;

    public CountingObserver(SingleObserver downstream) {
        this.kind = 0;
        this.downstream = downstream;
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                break;
            default:
                this.upstream.dispose();
                break;
        }
    }

    @Override // unnamed.Disposable
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override // unnamed.Observer
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                if (!this.done) {
                    long current = this.count;
                    // With count at 0 the first item ends the stream: it marks done, cancels
                    // upstream, then delivers the item as the success value.
                    if (current == 0) {
                        this.done = true;
                        this.upstream.dispose();
                        ((SingleObserver) this.downstream).onSuccess(obj);
                        break;
                    } else {
                        this.count = current + 1;
                    }
                }
                break;
            default:
                if (!this.done) {
                    // Example with count 2: the first item leaves 1 and passes on; the second
                    // leaves 0, passes on and triggers onComplete.
                    long current = this.count;
                    long remaining = current - 1;
                    this.count = remaining;
                    // The test uses the value from before decrementing, so an item arriving at
                    // count 0 or below is dropped.
                    if (current > 0) {
                        boolean last = remaining == 0;
                        ((Observer) this.downstream).onNext(obj);
                        if (last) {
                            onComplete();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override // unnamed.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // Upstream is stored and downstream handed this observer only when
                // DisposableHelper.validate accepts the pair.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((SingleObserver) this.downstream).onSubscribe(this);
                    break;
                }
                break;
            default:
                Observer observer = (Observer) this.downstream;
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    // A limit of 0 lets nothing through: upstream is cancelled at once, and
                    // downstream gets a no-op disposable then immediate completion, never seeing
                    // this observer.
                    if (this.count == 0) {
                        this.done = true;
                        disposable.dispose();
                        NoOpQueue noOpQueue = NoOpQueue.INSTANCE;
                        observer.onSubscribe(noOpQueue);
                        observer.onComplete();
                        break;
                    } else {
                        observer.onSubscribe(this);
                        break;
                    }
                }
                break;
        }
    }

    @Override // unnamed.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                if (!this.done) {
                    this.done = true;
                    ((SingleObserver) this.downstream).onComplete();
                    break;
                }
                break;
            default:
                if (!this.done) {
                    this.done = true;
                    // Upstream is disposed before downstream completes, so no items arrive after
                    // completion.
                    this.upstream.dispose();
                    ((Observer) this.downstream).onComplete();
                    break;
                }
                break;
        }
    }

    @Override // unnamed.Observer
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                if (this.done) {
                    // A terminal signal was already sent, so the error cannot go downstream and is
                    // reported as undeliverable.
                    ErrorReporter2.reportUndeliverable(error);
                } else {
                    this.done = true;
                    ((SingleObserver) this.downstream).onError(error);
                }
                break;
            default:
                if (this.done) {
                    ErrorReporter2.reportUndeliverable(error);
                } else {
                    this.done = true;
                    this.upstream.dispose();
                    ((Observer) this.downstream).onError(error);
                }
                break;
        }
    }

    public CountingObserver(Observer downstream, long count) {
        this.kind = 1;
        this.downstream = downstream;
        this.count = count;
    }
}
