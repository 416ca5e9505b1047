/*
 * Holds a shared empty byte array and a polynomial hash over a slice of bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteHashUtils {
    public static final byte[] EMPTY_BYTES;

    static {
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    /**
     * Continues a base-31 hash from currentHash over data[startIndex, startIndex+length), adding
     * each byte as a signed value. For example, seed 1 over {2, 3} gives (1*31+2)*31+3 = 1026.
     */
    public static int hashBytes(int currentHash, byte[] data, int startIndex, int length) {
        int hash = currentHash;
        int end = startIndex + length;
        for (int i = startIndex; i < end; i++) {
            hash = hash * 31 + data[i];
        }
        return hash;
    }
}
