package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Stands in for Guava's Ints.asList view (IntArrayAsList): a fixed-size list of the ints a[b..c),
 * backed by the array, so set writes through.
 */
public final class th8 extends AbstractList<Integer> implements RandomAccess {
    public final int[] a;
    public final int b;
    public final int c;

    public th8(int start, int end, int[] array) {
        this.a = array;
        this.b = start;
        this.c = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return a[b + index];
    }

    @Override
    public Integer set(int index, Integer value) {
        Integer old = get(index);
        a[b + index] = value;
        return old;
    }

    @Override
    public int size() {
        return c - b;
    }
}
