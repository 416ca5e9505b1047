/* Stand-in for the parser exception (ExoPlayer's ParserException) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

import java.io.IOException;

public class BitstreamException extends IOException {
    public BitstreamException(String message) {
        super(message);
    }

    public static BitstreamException create(String message) {
        return new BitstreamException(message);
    }
}
