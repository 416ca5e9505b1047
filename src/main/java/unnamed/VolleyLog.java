/*
 * Static logging helpers using the "Volley" tag. Each message is prefixed with the thread id and
 * the simple class and method of the first caller outside this class. Verbose output is gated by
 * DEBUG, debug output always goes to Log.d, and warnings go through SentryLogcatAdapter.e.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLog {
    /**
     * Level 2 is Log.VERBOSE; the value is fixed at class load, so later log-level changes are not
     * seen.
     */
    public static final boolean DEBUG = Log.isLoggable("Volley", 2);
    public static final String CLASS_NAME = VolleyLog.class.getName();

    public static void logVerbose(String format, Object... args) {
        if (DEBUG) {
            Log.v("Volley", buildMessage(format, args));
        }
    }

    public static void logDebug(String format, Object... args) {
        Log.d("Volley", buildMessage(format, args));
    }

    public static void logWarning(String format, Object... args) {
        io.sentry.android.core.SentryLogcatAdapter.e("Volley", buildMessage(format, args));
    }

    public static String buildMessage(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device; a bad format string makes
        // String.format throw to the caller.
        String msg = String.format(Locale.US, format, args);
        // Starting at 2 skips buildMessage and the log method that called it; the loop also passes
        // over any further VolleyLog frames.
        int bufIndex = 2;
        int bufLen;
        StackTraceElement[] buf = new Throwable().fillInStackTrace().getStackTrace();
        // Stays "<unknown>" when every frame from index 2 on belongs to this class.
        String caller = "<unknown>";
        for (bufLen = buf.length; bufIndex < bufLen; ++bufIndex) {
            if (!buf[bufIndex].getClassName().equals(CLASS_NAME)) {
                String callingClass = buf[bufIndex].getClassName();
                int dot = callingClass.lastIndexOf('.');
                // Strips the package and then any outer class, so a.b.Outer$Inner becomes Inner.
                callingClass = callingClass.substring(dot + 1);
                String callingClassName = callingClass;
                dot = callingClass.lastIndexOf('$');
                if (dot != -1) {
                    callingClassName = callingClass.substring(dot + 1);
                }
                String callingMethod = buf[bufIndex].getMethodName();
                caller = callingClassName + "." + callingMethod;
                break;
            }
        }
        Object obj = Thread.currentThread().getId();
        // Gives a line such as "[12] Inner.run: message", with the thread id first.
        return String.format(Locale.US, "[%d] %s: %s", new Object[]{obj, caller, msg});
    }
}
