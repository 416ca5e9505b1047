/* Stand-in for a seek map (ExoPlayer's SeekMap) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public interface SeekIndex {
}
