/* Stand-in for a subtitle decoder (ExoPlayer's SubtitleDecoder) of the ExoPlayer copy inside the ads SDK: it names its format. */
package unnamed;

public interface CueDecoder {
    String getName();
}
