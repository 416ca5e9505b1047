/*
 * Writes each message straight to android.util.Log under the fixed tag "Ads" at info, debug, error
 * or warning level; no method here checks the level fields.
 */
package unnamed;

import android.util.Log;

/**
 * Stand-in for the shrinker-merged logging helper of the ads SDK and the app (the SDK's internal
 * client logger): level-tagged messages go to android.util.Log under one tag.
 */
public final class DebugLog {
    public static final String TAG = "Ads";
    public static int tag = Log.INFO;
    public static int level = Log.INFO;
    public static int LOG_LEVEL = Log.INFO;

    private DebugLog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable cause, String message) {
        Log.e(TAG, message, cause);
    }

    public static void logErrorWithCause(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void logException(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void logRemoteError(Throwable cause, String message) {
        Log.e(TAG, message, cause);
    }

    public static void warn(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
