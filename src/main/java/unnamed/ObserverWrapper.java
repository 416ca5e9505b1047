/*
 * RxJava observer whose reaction to every signal is chosen by the type byte, and which is itself
 * the AtomicReference holding an upstream Disposable. Type 0 ends at the first success or error:
 * it marks itself disposed, then calls a consumer, and any throw goes to RxJavaPlugins. Type 1
 * forwards every signal to a downstream Observer and keeps its upstream Disposable in a separate
 * AtomicReference, so dispose clears both. Other types map a success value to an ObservableSource
 * and subscribe this same object to it, so the inner source's items, completion and errors pass
 * through to downstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper extends AtomicReference implements SingleObserver, Disposable, Observer {
    // 0: success and error consumers; 1: delegate holding its own upstream reference;
    // otherwise: maps the success value to a source and subscribes to it.
    public final byte type;

    public final Object downstream;

    public final Object secondary;

    public ObserverWrapper(Observer observer) {
        super();
        type = 1;
        downstream = observer;
        // Type 1 stores its upstream Disposable here, not in this object's own reference.
        secondary = new AtomicReference<>();
    }

    @Override
    public final void dispose() {
        switch (type) {
            case 0:
                DisposableHelper.dispose(this);
                break;
            case 1:
                DisposableHelper.dispose((AtomicReference) secondary);
                DisposableHelper.dispose((AtomicReference) this);
                break;
            default:
                DisposableHelper.dispose((AtomicReference) this);
                break;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (type) {
            case 0:
                // An identity check suffices because onSuccess and onError store exactly DISPOSED.
                return get() == ((Disposable) DisposableHelper.DISPOSED);
            case 1:
                return DisposableHelper.isDisposed((Disposable) get());
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (type) {
            case 0:
                // setOnce accepts only the first Disposable; type 0 expects a single subscription.
                DisposableHelper.setOnce((AtomicReference) this, disposable);
                break;
            case 1:
                DisposableHelper.setOnce((AtomicReference) secondary, disposable);
                break;
            default:
                // replace swaps in the new Disposable without disposing the old one; the mapping
                // types first get the Single's Disposable, then the inner source's.
                DisposableHelper.replace((AtomicReference) this, disposable);
                break;
        }
    }

    @Override
    public void onComplete() {
        byte b = this.type;
        Object obj = this.downstream;
        switch (b) {
            // Both cases forward the same way; completion from the inner source reaches downstream
            // here.
            case 1:
                ((Observer) obj).onComplete();
                break;
            default:
                ((Observer) obj).onComplete();
                break;
        }
    }

    @Override
    public void onNext(Object value) {
        byte b = this.type;
        Object obj = this.downstream;
        switch (b) {
            case 1:
                ((Observer) obj).onNext(value);
                break;
            default:
                ((Observer) obj).onNext(value);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (type) {
            case 0:
                // Marking disposed before calling the consumer makes isDisposed true even if the
                // consumer throws.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    // For type 0, secondary must be an io.reactivex.rxjava3.functions.Consumer. If it throws, both errors
                    // are reported together and nothing is rethrown.
                    io.reactivex.rxjava3.functions.Consumer d = (io.reactivex.rxjava3.functions.Consumer) secondary;
                    d.accept(error);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.CompositeException(error, e));
                }

                return;
            case 1:
                ((Observer) downstream).onError(error);
                break;
            default:
                ((Observer) downstream).onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        ObservableSource ww;
        switch (type) {
            case 0:
                // Same order as onError: disposed first, then the consumer runs.
                this.lazySet(DisposableHelper.DISPOSED);

                // For type 0, downstream must be an io.reactivex.rxjava3.functions.Consumer. A throw from it is reported,
                // never passed on.
                try {
                    ((io.reactivex.rxjava3.functions.Consumer) downstream).accept(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                }

                return;
            default:
                try {
                    Function successFunction = (Function) secondary;
                    // A throw from the mapper goes to downstream as onError rather than to
                    // RxJavaPlugins, and nothing is subscribed.
                    ww = (ObservableSource) successFunction.apply(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    Observer wrapper = (Observer) downstream;
                    wrapper.onError(e);
                    return;
                }

                // If disposed while mapping, the inner source is never subscribed.
                if (!this.isDisposed()) {
                    // Subscribing this object routes the inner source's onSubscribe through
                    // replace and its items through onNext to downstream.
                    ww.subscribe(this);
                }

        }
    }

    /**
     * Type 0 needs two io.reactivex.rxjava3.functions.Consumer consumers. Other types besides 1 need an az2 downstream and a
     * MapperFunction secondary.
     */
    public ObserverWrapper(Object downstream, Object secondary, byte type) {
        super();
        this.type = type;
        this.downstream = downstream;
        this.secondary = secondary;
    }
}
