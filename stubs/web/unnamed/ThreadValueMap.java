package unnamed;

/**
 * Stand-in for Compose's ThreadMap (compose is not in the build): the per-thread values of a
 * SnapshotThreadLocal, thread ids sorted ascending with their values; adding a thread makes a new map.
 */
public final class ThreadValueMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public ThreadValueMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /** The index of the thread id, or -(insertion point) - 1 when it has no slot. */
    public int indexOf(long threadId) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            long key = keys[middle];
            if (key < threadId) {
                low = middle + 1;
            } else if (key > threadId) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    /** A new map with the thread's value added (the thread has no slot yet). */
    public ThreadValueMap plus(Object value, long threadId) {
        int insertAt = -(indexOf(threadId) + 1);
        long[] newKeys = new long[size + 1];
        Object[] newValues = new Object[size + 1];
        System.arraycopy(keys, 0, newKeys, 0, insertAt);
        System.arraycopy(values, 0, newValues, 0, insertAt);
        newKeys[insertAt] = threadId;
        newValues[insertAt] = value;
        System.arraycopy(keys, insertAt, newKeys, insertAt + 1, size - insertAt);
        System.arraycopy(values, insertAt, newValues, insertAt + 1, size - insertAt);
        return new ThreadValueMap(size + 1, newKeys, newValues);
    }
}
