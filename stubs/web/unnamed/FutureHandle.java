/* Stand-in for the future a concurrent-futures completer completes: listeners run when it is done. */
package unnamed;

public interface FutureHandle {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
