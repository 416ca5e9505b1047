package unnamed;

/** Stand-in for shrinker-merged array precondition helpers (RxJava's array-function size check, protobuf's bounds check). */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws: an array of another size than expected reached a combiner. */
    public static void sizeMismatch(int actualSize, String message) {
        throw new IllegalArgumentException(message + actualSize);
    }

    /** Throws unless offset and length lie inside data. */
    public static void checkBounds(byte[] data, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new IndexOutOfBoundsException("offset " + offset + ", length " + length + ", size " + data.length);
        }
    }
}
