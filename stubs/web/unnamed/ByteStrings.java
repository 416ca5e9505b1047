/* Stand-in for protobuf-lite's ByteString of a second shaded protobuf-lite copy: immutable bytes. */
package unnamed;

public final class ByteStrings {
    public static final ByteStrings EMPTY = new ByteStrings(new byte[0]);

    public final byte[] bytes;

    public ByteStrings(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteStrings copyFrom(byte[] source, int offset, int length) {
        return new ByteStrings(java.util.Arrays.copyOfRange(source, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }
}
