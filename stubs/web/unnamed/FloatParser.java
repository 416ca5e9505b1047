/*
 * Stand-in for Compose's fast float parser of path data (Compose's vector graphics, copied into
 * TaggedTask's path-data parser).
 */
package unnamed;

public final class FloatParser {
    private FloatParser() {
    }

    /**
     * Reads the number that starts at start, not reading at or past end. Answers the index just
     * past the number in the high 32 bits and the float's raw bits in the low 32 bits; the value is
     * NaN when no number starts there. "12.5e-1,3" from 0 gives index 7 and 1.25.
     */
    public static long nextFloat(int start, int end, String text) {
        int i = start;
        if (i < end && (text.charAt(i) == '-' || text.charAt(i) == '+')) {
            i++;
        }
        int digits = 0;
        while (i < end && Character.isDigit(text.charAt(i))) {
            i++;
            digits++;
        }
        if (i < end && text.charAt(i) == '.') {
            i++;
            while (i < end && Character.isDigit(text.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return pack(start, Float.NaN);
        }
        if (i < end && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            int exponent = i + 1;
            if (exponent < end && (text.charAt(exponent) == '-' || text.charAt(exponent) == '+')) {
                exponent++;
            }
            if (exponent < end && Character.isDigit(text.charAt(exponent))) {
                i = exponent;
                while (i < end && Character.isDigit(text.charAt(i))) {
                    i++;
                }
            }
        }
        return pack(i, Float.parseFloat(text.substring(start, i)));
    }

    private static long pack(int index, float value) {
        return ((long) index << 32) | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
