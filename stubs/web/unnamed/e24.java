package unnamed;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/** Stand-in for RxJava's SingleOnErrorReturn operator as its observer reads it: the source and the error-to-value function. */
public final class e24 {
    public final SingleSource b;
    public final Function c;

    public e24(SingleSource source, Function valueSupplier) {
        this.b = source;
        this.c = valueSupplier;
    }
}
