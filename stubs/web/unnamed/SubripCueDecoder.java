/* Stand-in for the application/x-subrip subtitle decoder of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class SubripCueDecoder implements CueDecoder {
    @Override
    public String getName() {
        return "application/x-subrip";
    }
}
