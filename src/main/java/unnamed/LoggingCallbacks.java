/*
 * Callbacks for tagged events, warnings, values and debug messages, plus start and stop
 * notifications.
 */
package unnamed;

public interface LoggingCallbacks {

    void logEvent(String tag);

    void logWarning(String tag);

    void logValue(String tag, String value);

    void logDebug(String tag);

    void onStart();

    void onStop();
}
