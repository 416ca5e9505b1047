package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response body read from a URL connection: closing the body also disconnects the connection.
 */
public final class ConnectionStream extends FilterInputStream {
    private final HttpURLConnection connection;

    public ConnectionStream(HttpURLConnection connection) throws IOException {
        super(inputStream(connection));
        this.connection = connection;
    }

    /** The body of an error answer is the connection's error stream. */
    private static InputStream inputStream(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream error = connection.getErrorStream();
            if (error == null) {
                connection.disconnect();
                throw e;
            }
            return error;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.connection.disconnect();
    }
}
