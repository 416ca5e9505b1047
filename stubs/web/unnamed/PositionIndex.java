/* Stand-in for a seek map (ExoPlayer's SeekMap) of the ExoPlayer copy inside the ads SDK: the duration and whether it can seek. */
package unnamed;

public interface PositionIndex {
    boolean isSeekable();

    long getDurationUs();
}
