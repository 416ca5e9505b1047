/* Stand-in for the application/ttml+xml subtitle decoder of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class TtmlCueDecoder implements CueDecoder {
    @Override
    public String getName() {
        return "application/ttml+xml";
    }
}
