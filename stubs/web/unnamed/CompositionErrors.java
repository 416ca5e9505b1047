/* Stand-in for Compose's composition error reporting (a misuse is logged, not thrown). */
package unnamed;

public final class CompositionErrors {
    private CompositionErrors() {
    }

    public static void report(String message) {
        android.util.Log.e("Compose", message);
    }
}
