/*
 * Returns the single value given at construction from every accessor, so one fixed object can
 * serve as a Callable, ValueSupplier or ValueGetter.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConstantSupplier implements Callable, ValueSupplier, ValueGetter {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
