/* Stand-in for a track output (ExoPlayer's TrackOutput) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public interface TrackTarget {
}
