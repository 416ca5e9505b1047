/*
 * Growable boolean buffer whose buffer capacity and used position are tracked separately; build
 * copies only the used prefix.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayList extends IndexHolder {
    public boolean[] buffer;
    public int position;

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        boolean[] zArr = this.buffer;
        if (zArr.length < requiredCapacity) {
            // Grows to double the length, or to the required size if that is larger: length 4
            // needing 6 becomes 8, needing 10 becomes 10.
            int length = zArr.length * 2;
            if (requiredCapacity >= length) {
                length = requiredCapacity;
            }
            this.buffer = Arrays.copyOf(zArr, length);
        }
    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final int size() {
        return this.position;
    }
}
