/* Stand-in for Compose's packed size comparison. */
package unnamed;

public final class SizeValues {
    private SizeValues() {
    }

    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
