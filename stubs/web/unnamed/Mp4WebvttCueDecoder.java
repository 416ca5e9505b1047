/* Stand-in for the application/x-mp4-vtt subtitle decoder of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class Mp4WebvttCueDecoder implements CueDecoder {
    @Override
    public String getName() {
        return "application/x-mp4-vtt";
    }
}
