package unnamed;

/** Stand-in for ExoPlayer's ParsableByteArray (copy bundled in the ads SDK). */
public final class lq7 {
    public final byte[] data;
    private int position;
    private final int limit;

    public lq7(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** bytesLeft. */
    public int B() {
        return limit - position;
    }

    /** skipBytes. */
    public void E(int count) {
        position += count;
    }

    /** readBytes(bitArrayData, offset, length). */
    public void F(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    /** readUnsignedByte. */
    public int I() {
        return data[position++] & 0xFF;
    }
}
