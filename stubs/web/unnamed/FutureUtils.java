/* Stand-in for Compose's mutableStateOf (the Compose text copy in the web). */
package unnamed;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static PendingFuture create(Object initial) {
        return new PendingFuture(initial);
    }
}
