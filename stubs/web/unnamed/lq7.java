package unnamed;

/** Stand-in for ExoPlayer's ParsableByteArray (copy bundled in the ads SDK): a byte array read from a position up to a limit. */
public final class lq7 {
    public byte[] a;
    public int b;
    public int c;

    public lq7() {
        this.a = new byte[0];
    }

    public lq7(byte[] data, int limit) {
        this.a = data;
        this.c = limit;
    }

    /** reset(limit): a new array when the current one is smaller, position 0. */
    public void y(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    /** reset(data, limit). */
    public void z(byte[] data, int limit) {
        a = data;
        b = 0;
        c = limit;
    }

    /** bytesLeft. */
    public int B() {
        return c - b;
    }

    /** setPosition. */
    public void D(int position) {
        b = position;
    }

    /** skipBytes. */
    public void E(int count) {
        b += count;
    }

    /** readBytes(target, offset, length). */
    public void F(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    /** readUnsignedByte. */
    public int I() {
        return a[b++] & 0xFF;
    }

    /** readUnsignedShort. */
    public int J() {
        return (a[b++] & 0xFF) << 8 | (a[b++] & 0xFF);
    }
}
