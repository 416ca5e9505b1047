/*
 * Collects ints in a backing array whose first size entries are live; getValue wraps a trimmed
 * copy of them.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends IndexHolder {

    public int[] data;
    public int size;

    @Override
    public final Object getValue() {
        int[] trimmed = Arrays.copyOf(this.data, this.size);
        return new WrappedIntArray(trimmed);
    }

    @Override
    public final int getIndex() {
        return this.size;
    }

    // grows the backing array to at least the given capacity
    @Override
    public final void setIndex(int size) {
        int requiredSize = this.data.length;
        if (requiredSize < size) {
            // E.g. length 4 with 6 requested becomes 8; with 20 requested, doubling falls short,
            // so 20.
            requiredSize *= 2;
            if (requiredSize < size) {
                requiredSize = size;
            }

            this.data = Arrays.copyOf(this.data, requiredSize);
        }

    }
}
