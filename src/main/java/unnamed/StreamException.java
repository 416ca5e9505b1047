/*
 * IOException subtype with an optional cause and a public flagged field that starts false.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {

    public boolean flagged;

    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
