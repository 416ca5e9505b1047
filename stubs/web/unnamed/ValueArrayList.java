/*
 * Stand-in for protobuf-lite's LongArrayList (the ads SDK's shaded protobuf copy): a repeated
 * 64-bit field's values in a growing long array; count is the number in use. EMPTY is the shared
 * immutable empty list every new message starts with.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Keeps the values unboxed in a long array and boxes them on each get, but unlike protobuf's
 * LongArrayList this stub has no getLong, setLong or addLong and does not override equals or
 * hashCode.
 */
public final class ValueArrayList extends BaseList<Long> implements ValueList, RandomAccess {
    public static final ValueArrayList EMPTY = new ValueArrayList(new long[0], 0, false);

    private long[] values;
    public int count;

    private ValueArrayList(long[] values, int count, boolean mutable) {
        super(mutable);
        this.values = values;
        this.count = count;
    }

    @Override
    public ValueArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        return new ValueArrayList(Arrays.copyOf(values, capacity), count, true);
    }

    @Override
    public Long get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Long set(int index, Long value) {
        ensureMutable();
        checkIndex(index);
        long old = values[index];
        values[index] = value;
        return old;
    }

    @Override
    public void add(int index, Long value) {
        ensureMutable();
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
        if (count == values.length) {
            values = Arrays.copyOf(values, Math.max(10, count * 3 / 2 + 1));
        }
        System.arraycopy(values, index, values, index + 1, count - index);
        values[index] = value;
        count++;
        modCount++;
    }

    @Override
    public Long remove(int index) {
        ensureMutable();
        checkIndex(index);
        long old = values[index];
        System.arraycopy(values, index + 1, values, index, count - index - 1);
        count--;
        modCount++;
        return old;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + count);
        }
    }
}
