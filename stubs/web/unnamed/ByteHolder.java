/*
 * Stand-in for the byte string of the protobuf copy shaded into Play services (not public API): a
 * read-only array of bytes.
 */
package unnamed;

public final class ByteHolder {
    public final byte[] bytes;

    public ByteHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
