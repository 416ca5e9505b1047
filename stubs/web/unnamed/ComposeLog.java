package unnamed;

/** Stand-in for Compose's runtime warning log (compose is not in the build). */
public final class ComposeLog {
    private ComposeLog() {
    }

    public static void warn(String message) {
        android.util.Log.w("ComposeInternal", message);
    }
}
