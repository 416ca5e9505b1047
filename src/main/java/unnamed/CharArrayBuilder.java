/*
 * Keeps a growable char array whose logical length is tracked apart from its capacity. getIndex
 * reports that length, setIndex grows the backing array on demand, and getValue copies only the
 * first length chars.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends IndexHolder {

    public char[] chars;
    public int length;

    @Override
    public final int getIndex() {
        return length;
    }

    @Override
    public final void setIndex(int newLength) {
        // Growth at least doubles the capacity. With 10 slots, a request for 12 gives 20 and a
        // request for 50 gives 50.
        if (chars.length < newLength) {
            chars =
                    Arrays.copyOf(
                            chars,
                            Math.max(chars.length * 2, newLength));
        }
    }

    @Override
    public final Object getValue() {
        return Arrays.copyOf(chars, length);
    }

}
