/* Stand-in for protobuf's ByteString of a shaded protobuf-lite copy: immutable bytes. */
package unnamed;

/**
 * Keeps the array it is given without copying it, unlike protobuf's ByteString.copyFrom, so later
 * changes to that array show through.
 */
public class ByteString2 {
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);

    protected final byte[] bytes;

    public ByteString2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    /** Checks 0 <= start <= end <= size and returns the length. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of bounds for size " + size);
        }
        return length;
    }

    public static boolean rangeEquals(int offsetA, int offsetB, int length, byte[] a, byte[] b) {
        for (int i = 0; i < length; i++) {
            if (a[offsetA + i] != b[offsetB + i]) {
                return false;
            }
        }
        return true;
    }
}
