/*
 * Immutable list backed by the first size slots of an array; EMPTY is a shared zero-length
 * instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class lg8 extends df8
{
    public static final lg8 EMPTY;

    static {
        EMPTY = new lg8(0, new Object[0]);
    }

    public final transient Object[] elements;
    public final transient int size;

    public lg8(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object[] b() {
        return this.elements;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final int d() {
        return this.size;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final int g(Object[] target, int i) {
        Object[] elements = this.elements;
        int size = this.size;
        // Copies size elements into target from offset i and returns the next free offset: size 3
        // with i 2 fills slots 2 to 4 and returns 5.
        System.arraycopy(elements, 0, target, i, size);
        return i + size;
    }

    @Override
    public final Object get(int i) {
        // An index at or past size throws even when the array is longer, and a null slot fails
        // requireNonNull.
        Preconditions.checkElementIndex(i, this.size);
        Object fastGet = this.elements[i];
        Objects.requireNonNull(fastGet);
        return fastGet;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
