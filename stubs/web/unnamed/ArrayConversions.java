package unnamed;

/**
 * Stand-in for WorkManager's Data.kt file facade (internal): the log tag its primitive-array
 * conversions name (TaggedDispatcher.putBundleEntries is Data.Builder.putAll).
 */
public final class ArrayConversions {
    public static final String TAG = "WM-Data";

    private ArrayConversions() {
    }
}
