package unnamed;

import java.util.Arrays;

/**
 * Stands in for Guava's Longs.AsciiDigits: the digit value of each ASCII character (0-9, then a-z
 * and A-Z as 10-35), -1 for every other character.
 */
public final class uh8 {
    public static final byte[] a = new byte[128];

    static {
        Arrays.fill(a, (byte) -1);
        for (int i = 0; i < 10; i++) {
            a['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            a['a' + i] = (byte) (10 + i);
            a['A' + i] = (byte) (10 + i);
        }
    }

    private uh8() {
    }
}
