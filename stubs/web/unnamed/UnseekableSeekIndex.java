/*
 * Stand-in for the ExoPlayer copy's seek map of a stream that cannot seek (inside the ads SDK, not
 * public API; Media3's SeekMap.Unseekable): its duration (unset: -9223372036854775807) and the
 * position every seek goes to.
 */
package unnamed;

public final class UnseekableSeekIndex implements SeekIndex {
    public final long durationUs;
    public final long startPosition;

    public UnseekableSeekIndex(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
