package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class TimestampAdjuster {

    public final ThreadLocal<Long> nextSampleTimestampUs = new ThreadLocal<>();

    public long firstSampleTimestampUs;
    public long timestampOffsetUs;
    public long lastUnadjustedTimestampUs;

    public TimestampAdjuster() {
        reset(0);
    }

    public final synchronized long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 9223372036854775806L
                ? -9223372036854775807L
                : firstSampleTimestampUs;
    }

    public final synchronized void reset(long firstTimestampUs) {
        firstSampleTimestampUs = firstTimestampUs;
        // Long.MAX_VALUE fixes the offset at zero so timestamps pass through unchanged; any other
        // start leaves the offset unset until the first adjustSampleTimestamp() call.
        timestampOffsetUs = firstTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        lastUnadjustedTimestampUs = -9223372036854775807L;
    }

    // Picks the 33-bit wrap-around of the 90 kHz value that lies closest to the last adjusted timestamp.
    public final synchronized long adjustTsTimestamp(long pts) {
        // -9223372036854775807 marks an unset timestamp and is returned unchanged here, in
        // adjustTsTimestampNotBelowLast() and in adjustSampleTimestamp().
        if (pts == -9223372036854775807L) return pts;
        if (lastUnadjustedTimestampUs != -9223372036854775807L) {
            long lastPts = Util.scaleLargeValue(lastUnadjustedTimestampUs, 90000, 1000000, RoundingMode.DOWN);
            // Adding 2^32 rounds to the nearest multiple of 2^33: lastPts 8589934000 gives
            // wrapCount 1, so pts 100 becomes 8589934692 rather than 100.
            long wrapCount = (4294967296L + lastPts) / 8589934592L;
            long lower = (wrapCount - 1) * 8589934592L + pts;
            long upper = wrapCount * 8589934592L + pts;
            pts = Math.abs(lower - lastPts) < Math.abs(upper - lastPts) ? lower : upper;
        }
        return adjustSampleTimestamp(Util.scaleLargeValue(pts, 1000000, 90000, RoundingMode.DOWN));
    }

    // Picks the first 33-bit wrap-around of the 90 kHz value that is not below the last adjusted timestamp.
    public final synchronized long adjustTsTimestampNotBelowLast(long pts) {
        if (pts == -9223372036854775807L) return pts;
        if (lastUnadjustedTimestampUs != -9223372036854775807L) {
            long lastPts = Util.scaleLargeValue(lastUnadjustedTimestampUs, 90000, 1000000, RoundingMode.DOWN);
            long lower = lastPts / 8589934592L * 8589934592L + pts;
            long upper = lower + 8589934592L;
            // Example: lastPts 100 and pts 50 give lower 50, so the next wrap, 8589934642, is
            // taken.
            pts = lower < lastPts ? upper : lower;
        }
        return adjustSampleTimestamp(Util.scaleLargeValue(pts, 1000000, 90000, RoundingMode.DOWN));
    }

    public final synchronized long adjustSampleTimestamp(long pts) {
        if (pts == -9223372036854775807L) return pts;
        if (timestampOffsetUs == -9223372036854775807L) {
            long offset = firstSampleTimestampUs == 9223372036854775806L
                    ? nextSampleTimestampUs.get()
                    : firstSampleTimestampUs;
            // The first adjusted timestamp equals the start: firstSampleTimestampUs 1000000 and pts
            // 5000 give timestampOffsetUs 995000.
            timestampOffsetUs = offset - pts;
            notifyAll();
        }
        // lastUnadjustedTimestampUs keeps the unadjusted value that adjustTsTimestamp() and
        // adjustTsTimestampNotBelowLast() use as their wrap reference.
        lastUnadjustedTimestampUs = pts;
        return pts + timestampOffsetUs;
    }
}
