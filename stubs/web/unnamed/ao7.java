package unnamed;

/** Stand-in for ExoPlayer's ParsableBitArray (copy bundled in the ads SDK). */
public final class ao7 {
    public byte[] a;
    private final int limit;
    private int byteOffset;
    private int bitOffset;

    public ao7(byte[] data, int limit) {
        this.a = data;
        this.limit = limit;
    }

    /** setPosition(bits). */
    public void d(int position) {
        // Unlike ExoPlayer's setPosition, this stub never checks the offset against limit.
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    /** skipBits. */
    public void f(int count) {
        d(byteOffset * 8 + bitOffset + count);
    }

    /** readBits. */
    public int h(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (a[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            f(1);
        }
        return value;
    }
}
