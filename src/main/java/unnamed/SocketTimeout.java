/*
 * Handles a socket's timeout: when the timeout fires, the socket is closed, and a
 * SocketTimeoutException is built for callers that hit the limit.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends TimeoutBase {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * Close failures are logged, not thrown; an AssertionError is only logged when isIgnorable
     * accepts it, and is rethrown otherwise.
     */
    @Override // unnamed.TimeoutBase
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (AssertionError e) {
            if (!TimeoutLogger.isIgnorable(e)) {
                throw e;
            }
            TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        }
    }

    /**
     * Always returns a SocketTimeoutException with the message timeout; the given exception, if
     * not null, becomes its cause.
     */
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }
}
