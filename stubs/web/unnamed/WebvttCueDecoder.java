/* Stand-in for the text/vtt subtitle decoder of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class WebvttCueDecoder implements CueDecoder {
    @Override
    public String getName() {
        return "text/vtt";
    }
}
