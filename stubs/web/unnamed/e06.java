package unnamed;

/**
 * Stand-in for ExoPlayer's PsDurationReader.readScrValueFromPack (ads SDK copy): the system clock
 * reference of the pack header at the buffer's position, or -9223372036854775807 (unset) when the
 * marker bits do not fit.
 */
public final class e06 {
    private e06() {
    }

    public static long a(lq7 packet) {
        int position = packet.b;
        if (packet.c - position < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = new byte[9];
        System.arraycopy(packet.a, position, scr, 0, 9);
        packet.b = position;
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04 || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return ((long) scr[0] & 0x38L) >> 3 << 30 | ((long) scr[0] & 0x03L) << 28 | ((long) scr[1] & 0xFFL) << 20
                | ((long) scr[2] & 0xF8L) >> 3 << 15 | ((long) scr[2] & 0x03L) << 13 | ((long) scr[3] & 0xFFL) << 5
                | ((long) scr[4] & 0xF8L) >> 3;
    }
}
