/*
 * An immutable text range stored in one long. toString and min read the high 32 bits as the first
 * index and the low 32 bits as the second.
 */
package unnamed;

public final class TextRange
{
    public static final long ZERO;
    public static final int ZERO_INDEX = 0;

    static {
        ZERO = TextRangeUtils.packIndices(0, 0);
    }

    public final long packedValue;

    /**
     * Returns the smaller of the two halves; high 7 and low 3 give 3.
     */
    public final static int min(final long n) {
        return Math.min((int)(n >> 32), (int)(n & 0xFFFFFFFFL));
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof TextRange && this.packedValue == ((TextRange)o).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        final long packedValue = this.packedValue;
        return ExceptionHelper.format("TextRange(", (int)(packedValue >> 32), ", ", (int)(packedValue & 0xFFFFFFFFL), ")");
    }

    public TextRange(final long packedValue) {
        super();
        this.packedValue = packedValue;
    }
}
