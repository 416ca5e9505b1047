/* Stand-in for the remote-config SDK's realtime stream reader (ConfigAutoFetch): reads the update stream of
   an open connection line by line until it ends. */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public final class ConfigStreamHandler {
    public final HttpURLConnection connection;
    public final List<String> messages = new ArrayList<>();

    public ConfigStreamHandler(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void listen() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                messages.add(line);
            }
        } catch (IOException e) {
            // The stream closed: the realtime client reconnects on its own.
        }
    }
}
