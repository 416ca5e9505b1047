/* Stand-in for the subtitle parser factory (ExoPlayer's SubtitleParser.Factory) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public interface TranscoderFactory {
    boolean supportsFormat(MediaSource format);
}
