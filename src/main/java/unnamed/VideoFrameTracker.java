/*
 * Tracks state across the units of a video stream and emits a sample to output when a unit of type
 * 0xB6 completes after a header was seen. onData finds the byte following a unit's start, even
 * across several data chunks, and derives currentFlag from it. onNalUnit then reports
 * baseTimestamp, the flag and the timestamp difference since lastTimestamp.
 */
package unnamed;

public final class VideoFrameTracker {
    public final nn5 output;
    public boolean currentFlag;
    public int lastNalType;
    public boolean hasSeiHeader;
    public long baseTimestamp;
    public long lastTimestamp;
    public boolean awaitingStartCode;
    public int nalHeaderOffset;

    public VideoFrameTracker(final nn5 output) {
        super();
        this.output = output;
    }

    public final void onData(final byte[] data, final int startNalOffset, final int end) {
        if (!awaitingStartCode) {
	        return;
	    }

	    int offset = nalHeaderOffset;
	    // nalHeaderOffset counts the bytes already consumed in earlier chunks. For example, a
	    // start at 100 with end 101 leaves the offset at 1, and the next chunk starting at 0 finds
	    // the byte at index 0.
	    int headerIndex = startNalOffset + 1 - offset;

	    if (headerIndex < end) {
			// currentFlag is set when the top two bits of the byte are zero: 0x3F sets it, 0x40
			// does not.
			currentFlag = (data[headerIndex] & 0xC0) >> 6 == 0;
			awaitingStartCode = false;
		}
		else {
			this.nalHeaderOffset = offset + (end - startNalOffset);
		}
	}

	public final void onNalUnit(int nalType, long timestamp, boolean complete) {
		o45.j0(baseTimestamp != -9223372036854775807L);
		if (lastNalType == 0b10110110 && complete && hasSeiHeader) {
			int flags = currentFlag
					? 1
					: 0;
			long sampleTime = baseTimestamp;
			output.d(
		    		sampleTime,
		    		flags,
		    		(int)(timestamp - lastTimestamp),
		    		nalType,
		    		null
		    );
		}
		// Units of type 0xB3 leave lastTimestamp unchanged, so the next sample is measured from
		// the unit before them.
		if (lastNalType != 0b10110011) {
			lastTimestamp = timestamp;
		}
	}
}
