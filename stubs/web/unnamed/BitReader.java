/* Stand-in for the bit reader (ExoPlayer's ParsableBitArray) of the ExoPlayer copy inside the ads SDK:
   reads bits most significant first from a byte array. */
package unnamed;

public final class BitReader {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readFlag() ? 1 : 0);
        }
        return value;
    }

    public boolean readFlag() {
        boolean set = ((data[byteOffset] >> (7 - bitOffset)) & 1) != 0;
        skipBits(1);
        return set;
    }

    public void skipBits(int count) {
        int position = byteOffset * 8 + bitOffset + count;
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    public void alignToByte() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
