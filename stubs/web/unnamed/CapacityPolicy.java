/*
 * Stand-in for the growth rule of the Guava copy shaded into the ads SDK (ImmutableCollection's
 * builders; package-private in Guava): the capacity an array grows to so it holds minCapacity.
 */
package unnamed;

public final class CapacityPolicy {
    private CapacityPolicy() {
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
