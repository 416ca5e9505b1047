/*
 * Holds three parallel long arrays, kept as given or by default ten-element copies of the shared
 * LongStateDefaults.INITIAL arrays, and copies values between instances one array at a time.
 */
package unnamed;

import java.util.Arrays;

public class TripleLongState {

    public final long firstValues[];

    public final long secondValues[];

    public final long thirdValues[];

    public TripleLongState(long firstValues[], long secondValues[], long thirdValues[]) {
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.thirdValues = thirdValues;
    }

    public TripleLongState() {
        TripleLongState initial = LongStateDefaults.INITIAL;
        // copyOf makes new arrays, so writes here never reach the shared defaults; shorter
        // defaults are padded with zeros to ten and longer ones cut.
        this.firstValues = Arrays.copyOf(initial.firstValues, 10);
        this.secondValues = Arrays.copyOf(initial.secondValues, 10);
        this.thirdValues = Arrays.copyOf(initial.thirdValues, 10);
    }

    /**
     * Copies the first ten values from src to dest
     *
     * @param dest destination array
     * @param src  source array
     */
    public void copyPrefix(long dest[], long src[]) {
        // Both arrays need at least ten elements or arraycopy throws IndexOutOfBoundsException;
        // the fields are not touched.
        System.arraycopy(src, 0, dest, 0, 10);
    }

    /**
     * Calls CollectionUtils2.copyInto once per array pair, this instance's array first, with the
     * same before value for all three.
     */
    public final void copyFrom(TripleLongState newValues, int before) {
        CollectionUtils2.copyInto(this.firstValues, newValues.firstValues, before);
        CollectionUtils2.copyInto(this.secondValues, newValues.secondValues, before);
        CollectionUtils2.copyInto(this.thirdValues, newValues.thirdValues, before);
    }
}
