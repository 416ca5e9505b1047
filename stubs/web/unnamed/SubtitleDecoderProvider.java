/* Stand-in for the subtitle decoder factory (ExoPlayer's SubtitleDecoderFactory) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public interface SubtitleDecoderProvider {
    CueDecoder createDecoder(MediaSource format);
}
