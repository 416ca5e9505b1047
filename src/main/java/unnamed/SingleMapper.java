/*
 * An observer that turns a stream into a single result, in one of two modes fixed by kind at
 * construction. Kind 0 remembers the latest item in mapper and emits it on completion, or emits
 * the default item if none arrived. Kind 1 folds every item into value with an Accumulator,
 * starting from a seed, and emits the final value on completion. Both modes accept an upstream
 * only when DisposableHelper.validate passes, and they hand themselves to the downstream as its
 * Disposable.
 */
package unnamed;

import com.galtevia.data.ApiResult;

public final class SingleMapper implements Observer, Disposable {
    public final SingleObserver downstream;
    public Disposable upstream;
    public Object value;
    public Object mapper;
    public final byte kind;

    public SingleMapper(SingleObserver downstream, Object defaultItem) {
        this.kind = 0;
        this.downstream = downstream;
        this.value = defaultItem;
    }

    public SingleMapper(SingleObserver downstream, Accumulator mapper, ApiResult value) {
        this.kind = 1;
        this.downstream = downstream;
        this.value = value;
        this.mapper = mapper;
    }

    /**
     * Kind 0 replaces upstream with DISPOSED so that isDisposed can check by identity. Kind 1 asks
     * the upstream itself.
     */
    @Override // Disposable
    public final void dispose() {
        switch(this.kind) {
            case 0:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            default:
                this.upstream.dispose();
                break;
        }
    }

    @Override // Disposable
    public final boolean isDisposed() {
        switch(this.kind) {
            case 0:
                return this.upstream == DisposableHelper.DISPOSED;
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override // Observer
    public final void onSubscribe(Disposable d) {
        switch(this.kind) {
            case 0:
                if(DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    this.downstream.onSubscribe(this);
                }
                break;
            default:
                if(DisposableHelper.validate(this.upstream, d)) {
                    this.upstream = d;
                    this.downstream.onSubscribe(this);
                }
                break;
        }
    }

    @Override // Observer
    public final void onComplete() {
        SingleObserver downstream = this.downstream;
        switch(this.kind) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                // A stored item takes priority over the default. mapper is cleared before
                // emitting, so the item is not held after delivery.
                Object obj = this.mapper;
                if(obj != null) {
                    this.mapper = null;
                    downstream.onSuccess(obj);
                }
                else {
                    downstream.onSuccess(this.value);
                }
                break;
            default:
                // value is set to null before the success call. A null value also marks kind 1 as
                // finished, so later onNext, onComplete and onError calls skip emission.
                Object item = this.value;
                if(item != null) {
                    this.value = null;
                    downstream.onSuccess(item);
                }
                break;
        }
    }

    @Override // Observer
    public final void onNext(Object t) {
        switch(this.kind) {
            case 0:
                this.mapper = t;
                break;
            default:
                Object item = this.value;
                if(item != null) {
                    try {
                        // Example: with seed 0 and an accumulator that adds, items 1, 2 and 3 move
                        // value from 0 to 1, then 3, then 6, and onComplete emits 6.
                        this.value = ((Accumulator)this.mapper).apply(item, t);
                        break;
                    }
                    catch(Throwable e) {
                        RxPlugins.throwIfFatal(e);
                        this.upstream.dispose();
                        this.onError(e);
                        return;
                    }
                }
                break;
        }
    }

    @Override // Observer
    public final void onError(Throwable e) {
        SingleObserver downstream = this.downstream;
        switch(this.kind) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.mapper = null;
                downstream.onError(e);
                break;
            default:
                // Errors that arrive after kind 1 has finished go to ErrorReporter2 instead of the
                // downstream.
                if(this.value != null) {
                    this.value = null;
                    downstream.onError(e);
                }
                else {
                    ErrorReporter2.report(e);
                }
                break;
        }
    }
}
