/*
 * Seek map over parallel arrays of sample times and byte offsets. Both are searched with
 * binarySearchFloor, so they are expected in ascending order.
 */
package unnamed;

public final class IndexSeekMap implements Seeker {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long fileEnd;
    public final int averageBitrate;

    public IndexSeekMap(long[] times, long[] offsets, long durationUs, long position, long contentLength) {
        this.timesUs = times;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.fileEnd = contentLength;
        // Bitrate spans the bytes from position to contentLength over durationUs.
        this.averageBitrate = AppUtils2.computeBitrate(contentLength - position, durationUs);
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        int index = PcmFormats.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
        // A second point is added only when the request falls strictly between entries: times
        // [0,1000,2000] and 1500 give 1000 and 2000, while 1000 or 2500 give one point twice.
        if (timesUs[index] < timeUs && index != timesUs.length - 1) {
            SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], offsets[index + 1]);
            return new SeekPoints(seekPoint, nextSeekPoint);
        }

        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long timeUs) {
        // The argument is searched in offsets, so it acts as a byte position.
        int index = PcmFormats.binarySearchFloor(offsets, timeUs, true);
        return timesUs[index];
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDataEndPosition() {
        return fileEnd;
    }

    @Override
    public final int getAverageBitrate() {
        return averageBitrate;
    }
}
