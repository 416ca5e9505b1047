/* Stand-in for the application/pgs subtitle decoder of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class PgsCueDecoder implements CueDecoder {
    @Override
    public String getName() {
        return "application/pgs";
    }
}
