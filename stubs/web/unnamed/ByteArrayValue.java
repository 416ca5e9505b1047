/* Stand-in for the bytes value of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy). */
package unnamed;

public final class ByteArrayValue {
    private final byte[] bytes;

    private ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteArrayValue copyFrom(byte[] source, int offset, int length) {
        return new ByteArrayValue(java.util.Arrays.copyOfRange(source, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public void copyTo(byte[] target, int length) {
        System.arraycopy(bytes, 0, target, 0, length);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
