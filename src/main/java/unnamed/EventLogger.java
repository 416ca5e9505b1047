/*
 * Interface through which callers pass named JSONObject events, ask for a flush and read a String
 * session id.
 */
package unnamed;

import org.json.JSONObject;

public interface EventLogger {
    void logEvent(String eventName, JSONObject event);

    void flush();

    String getSessionId();

}
