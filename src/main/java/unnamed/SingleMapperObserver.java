/*
 * Observer between an upstream source and downstream, where the type byte picks one of two
 * behaviours. For type 0, a success value goes through mapper to a y14 source, which is subscribed
 * with an of2 forwarding to downstream, while errors pass straight down. For other types,
 * successes pass straight down and an error is mapped to a fallback y14 source subscribed the same
 * way. The AtomicReference itself holds the lq0 given to c through rq0.g, which b reads back with
 * get.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleMapperObserver extends AtomicReference implements h24, lq0 {
    public final byte type;
    public final h24 downstream;
    public final uh1 mapper;

    public SingleMapperObserver(final h24 downstream, final uh1 mapper, final byte type) {
        this.type = type;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void a() {
        // Both branches run the same code, so disposal does not depend on type.
        switch (this.type) {
            default: {
                rq0.c(this);
                return;
            }
            case 0: {
                rq0.c(this);
                return;
            }
        }
    }

    @Override
    public final boolean b() {
        // Same for every type: asks rq0.d about the lq0 currently held in this reference.
        switch (this.type) {
            default: {
                return rq0.d((lq0) this.get());
            }
            case 0: {
                return rq0.d((lq0) this.get());
            }
        }
    }

    @Override
    public final void c(final lq0 disposable) {
        switch (this.type) {
            default: {
                // downstream receives this wrapper rather than the upstream lq0, and only when
                // rq0.g reports success.
                if (rq0.g(this, disposable)) {
                    this.downstream.c(this);
                }
                return;
            }
            case 0: {
                if (rq0.g(this, disposable)) {
                    this.downstream.c(this);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        switch (this.type) {
            default: {
                y14 apply;
                try {
                    // A null mapper result becomes a NullPointerException from requireNonNull,
                    // which the catch below handles like any mapping failure.
                    Object result = this.mapper.apply(t);
                    Objects.requireNonNull(result, "The nextFunction returned a null SingleSource.");
                    apply = (y14) result;
                }
                catch (Throwable t2) {
                    rp9.H(t2);
                    // rp9.H is given the mapping failure first; downstream then sees a
                    // CompositeException holding both the original error and that failure.
                    this.downstream.onError(new io.reactivex.rxjava3.exceptions.CompositeException(t, t2));
                    return;
                }
                // The fallback source is subscribed with an of2 built with byte 10, unlike the
                // byte 14 used on the success path.
                apply.c(new of2(this, this.downstream, (byte)10));
                return;
            }
            case 0: {
                this.downstream.onError(t);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object t) {
        switch (this.type) {
            default: {
                this.downstream.onSuccess(t);
                return;
            }
            case 0: {
                y14 apply;
                try {
                    Object result = this.mapper.apply(t);
                    Objects.requireNonNull(result, "The single returned by the mapper is null");
                    apply = (y14) result;
                }
                catch (Throwable t2) {
                    rp9.H(t2);
                    // Only the mapping failure reaches downstream here, since no earlier error
                    // exists on this path.
                    this.downstream.onError(t2);
                    return;
                }
                // The mapped source is subscribed only while b() is false, as rq0.d reports for
                // the held lq0.
                if (!this.b()) {
                    apply.c(new of2(this, this.downstream, (byte)14));
                }
                return;
            }
        }
    }
}
