/* Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: completes its future once. */
package unnamed;

public class FutureCompleter {
    public FutureHandle future;
    private final java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
    public Object value;
    public Throwable error;

    /**
     * set and setException only store their argument, unlike the real Completer, which completes
     * future.
     */
    public boolean set(Object value) {
        if (!done.compareAndSet(false, true)) {
            return false;
        }
        this.value = value;
        return true;
    }

    public boolean setException(Throwable error) {
        if (!done.compareAndSet(false, true)) {
            return false;
        }
        this.error = error;
        return true;
    }
}
