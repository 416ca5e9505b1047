package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class zv7 {

    public final ThreadLocal<Long> d = new ThreadLocal<>();

    public long a;
    public long b;
    public long c;

    public zv7() {
        b(0);
    }

    public final synchronized long a() {
        return a == Long.MAX_VALUE || a == 9223372036854775806L
                ? -9223372036854775807L
                : a;
    }

    public final synchronized void b(long firstTimestampUs) {
        a = firstTimestampUs;
        // Long.MAX_VALUE fixes the offset at zero so timestamps pass through unchanged; any other
        // start leaves the offset unset until the first e() call.
        b = firstTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        c = -9223372036854775807L;
    }

    // Picks the 33-bit wrap-around of the 90 kHz value that lies closest to the last adjusted timestamp.
    public final synchronized long c(long pts) {
        // -9223372036854775807 marks an unset timestamp and is returned unchanged here, in d() and
        // in e().
        if (pts == -9223372036854775807L) return pts;
        if (c != -9223372036854775807L) {
            long lastPts = Util.scaleLargeValue(c, 90000, 1000000, RoundingMode.DOWN);
            // Adding 2^32 rounds to the nearest multiple of 2^33: lastPts 8589934000 gives
            // wrapCount 1, so pts 100 becomes 8589934692 rather than 100.
            long wrapCount = (4294967296L + lastPts) / 8589934592L;
            long lower = (wrapCount - 1) * 8589934592L + pts;
            long upper = wrapCount * 8589934592L + pts;
            pts = Math.abs(lower - lastPts) < Math.abs(upper - lastPts) ? lower : upper;
        }
        return e(Util.scaleLargeValue(pts, 1000000, 90000, RoundingMode.DOWN));
    }

    // Picks the first 33-bit wrap-around of the 90 kHz value that is not below the last adjusted timestamp.
    public final synchronized long d(long pts) {
        if (pts == -9223372036854775807L) return pts;
        if (c != -9223372036854775807L) {
            long lastPts = Util.scaleLargeValue(c, 90000, 1000000, RoundingMode.DOWN);
            long lower = lastPts / 8589934592L * 8589934592L + pts;
            long upper = lower + 8589934592L;
            // Example: lastPts 100 and pts 50 give lower 50, so the next wrap, 8589934642, is
            // taken.
            pts = lower < lastPts ? upper : lower;
        }
        return e(Util.scaleLargeValue(pts, 1000000, 90000, RoundingMode.DOWN));
    }

    public final synchronized long e(long pts) {
        if (pts == -9223372036854775807L) return pts;
        if (b == -9223372036854775807L) {
            long offset = a == 9223372036854775806L
                    ? d.get()
                    : a;
            // The first adjusted timestamp equals the start: a 1000000 and pts 5000 give b 995000.
            b = offset - pts;
            notifyAll();
        }
        // c keeps the unadjusted value that c() and d() use as their wrap reference.
        c = pts;
        return pts + b;
    }
}
