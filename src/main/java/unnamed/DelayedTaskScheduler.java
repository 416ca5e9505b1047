package unnamed;

/**
 * Runs a runnable after delayMs milliseconds; cancelAll covers all scheduled runnables.
 */
public interface DelayedTaskScheduler {
    void schedule(Runnable runnable, long delayMs);

    void cancelAll();

    /** Releases what the scheduler holds for a finished request; by default it holds nothing. */
    default void release() {
    }
}
