/*
 * Returns a new ArrayList with initial capacity 2 on every get() call; INSTANCE is one shared,
 * serializable supplier.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A supplier of new, empty {@code ArrayList}s.
 */
public final class ArrayListSupplier implements Serializable, com.google.common.base.Supplier {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    @Override
    public Object get() {
        return new ArrayList<>(2);
    }
}
