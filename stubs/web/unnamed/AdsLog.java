package unnamed;

/** Stand-in for the ads SDK's internals (play-services-ads is not served): its logger: the log level and warnings to logcat under the tag Ads. */
public final class AdsLog {
    public static int level = android.util.Log.WARN;

    private AdsLog() {
    }

    public static void warn(String message, Throwable error) {
        if (android.util.Log.isLoggable("Ads", android.util.Log.WARN)) {
            android.util.Log.w("Ads", message, error);
        }
    }
}
