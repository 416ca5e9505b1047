/* Stand-in for the remote-config SDK's realtime HTTP client (ConfigRealtimeHttpClient, not in the build):
   the connection state, backoff and retry bookkeeping that its connection callback reads and writes. */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public final class ConfigFetchTask {
    public HttpURLConnection connection;
    public ConfigStreamHandler streamHandler;
    public final ConfigStore backoffStore;
    public int state;
    public boolean stopped;
    public boolean connecting;
    public int retries;
    public int errors;
    /** The last error propagated (the SDK hands it to each listener's onError). */
    public FetchErrorException lastError;

    public ConfigFetchTask(ConfigStore backoffStore, int retries) {
        this.backoffStore = backoffStore;
        this.retries = retries;
    }

    /** 408, 429, 502, 503 and 504 are worth another attempt. */
    public static boolean isRetryableCode(Integer code) {
        int c = code.intValue();
        return c == 408 || c == 429 || c == 502 || c == 503 || c == 504;
    }

    public static String parseErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return text.toString();
    }

    public ConfigStreamHandler createStreamHandler(HttpURLConnection connection) {
        return new ConfigStreamHandler(connection);
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        closeQuietly(inputStream);
        closeQuietly(errorStream);
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Nothing to do: the stream is dropped either way.
            }
        }
    }

    /** Each failure doubles the wait, from one minute up to about a day. */
    public synchronized void updateBackoff(Date now) {
        int failed = backoffStore.getFailedCount() + 1;
        long waitMillis = 60000L << Math.min(failed, 10);
        backoffStore.setBackoff(failed, new Date(now.getTime() + waitMillis));
    }

    public synchronized void propagateError(FetchErrorException error) {
        lastError = error;
        errors++;
        stopped = true;
    }

    public synchronized void retry() {
        if (!stopped && retries > 0) {
            retries--;
            connecting = false;
        }
    }
}
