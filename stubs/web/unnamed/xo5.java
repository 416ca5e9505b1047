package unnamed;

/** Stand-in for a shrinker-merged ExoPlayer helper (ads SDK copy): d reads a big-endian int at a position. */
public final class xo5 {
    private xo5() {
    }

    public static int d(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }
}
