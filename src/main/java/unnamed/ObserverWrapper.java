package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper extends AtomicReference implements h24, lq0, az2 {
    // 0: success and error consumers; 1: delegate holding its own upstream reference;
    // otherwise: maps the success value to a source and subscribes to it.
    public final byte type;

    public final Object downstream;

    public final Object secondary;

    /**
     * This constructor always uses type 1. For that type, secondary must be an AtomicReference,
     * because a() and c() cast it.
     */
    public ObserverWrapper(az2 observer) {
        super();
        type = 1;
        downstream = observer;
        secondary = new AtomicReference<>();
    }

    @Override
    public final void a() {
        switch (type) {
            case 0:
                rq0.c(this);
                break;
            case 1:
                rq0.c((AtomicReference) secondary);
                rq0.c((AtomicReference) this);
                break;
            default:
                rq0.c((AtomicReference) this);
                break;
        }
    }

    @Override
    public final boolean b() {
        switch (type) {
            case 0:
                // For type 0, this is true only once the reference is identical to rq0.DISPOSED,
                // which onSuccess and onError set.
                return get() == ((lq0) rq0.DISPOSED);
            case 1:
                return rq0.d((lq0) get());
            default:
                return rq0.d((lq0) get());
        }
    }

    @Override
    public final void c(lq0 disposable) {
        switch (type) {
            case 0:
                rq0.g((AtomicReference) this, disposable);
                break;
            case 1:
                rq0.g((AtomicReference) secondary, disposable);
                break;
            default:
                rq0.e((AtomicReference) this, disposable);
                break;
        }
    }

    @Override
    public void d() {
        byte b = this.type;
        Object obj = this.downstream;
        switch (b) {
            case 1:
                ((az2) obj).d();
                break;
            default:
                ((az2) obj).d();
                break;
        }
    }

    @Override
    public void e(Object value) {
        byte b = this.type;
        Object obj = this.downstream;
        switch (b) {
            case 1:
                ((az2) obj).e(value);
                break;
            default:
                ((az2) obj).e(value);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (type) {
            case 0:
                // Marked disposed before the consumer runs, so b() already reports true during and
                // after the callback.
                lazySet(rq0.DISPOSED);
                try {
                    // For type 0, secondary must be an io.reactivex.rxjava3.functions.Consumer. If it throws, both errors
                    // are reported together and nothing is rethrown.
                    io.reactivex.rxjava3.functions.Consumer d = (io.reactivex.rxjava3.functions.Consumer) secondary;
                    d.accept(error);
                } catch (Throwable e) {
                    RxPlugins.reportUnhandled(e);
                    ErrorReporter2.report(new io.reactivex.rxjava3.exceptions.CompositeException(error, e));
                }

                // Returns here so type 0 never reaches the downstream onError calls below.
                return;
            case 1:
                ((az2) downstream).onError(error);
                break;
            default:
                ((az2) downstream).onError(error);
        }
    }

    @Override
    public void onSuccess(Object value) {
        ImageSingle ww;
        switch (type) {
            case 0:
                this.lazySet(rq0.DISPOSED);

                // For type 0, downstream must be an io.reactivex.rxjava3.functions.Consumer. A throw from it is reported,
                // never passed on.
                try {
                    ((io.reactivex.rxjava3.functions.Consumer) downstream).accept(value);
                } catch (Throwable e) {
                    RxPlugins.reportUnhandled(e);
                    ErrorReporter2.report(e);
                }

                return;
            default:
                try {
                    MapperFunction successFunction = (MapperFunction) secondary;
                    // If the mapper throws, downstream gets the error and nothing is subscribed.
                    ww = (ImageSingle) successFunction.apply(value);
                } catch (Throwable e) {
                    RxPlugins.reportUnhandled(e);
                    az2 wrapper = (az2) downstream;
                    wrapper.onError(e);
                    return;
                }

                // Subscription is skipped once b() reports disposal, such as after a() ran during
                // the mapping.
                if (!this.b()) {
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
