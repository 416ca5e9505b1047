package unnamed;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

/** Stand-in for RxJava's SingleDoOnSuccess operator as its observer reads it: the source and the side effect. */
public final class hy2 {
    public final SingleSource b;
    public final Consumer c;

    public hy2(SingleSource source, Consumer onSuccess) {
        this.b = source;
        this.c = onSuccess;
    }
}
