/* Stand-in for the exponential backoff of a polling task: the current delay and a fixed offset, in milliseconds. */
package unnamed;

public final class BackoffState {
    public static final long MAX_DELAY = 86_400_000L;

    public long delay;
    public final long offset;

    public BackoffState(long initialDelay, long offset) {
        this.delay = initialDelay;
        this.offset = offset;
    }

    /** Doubles the previous delay, at least one second and at most a day. */
    public static long nextDelay(Object clock, long previousDelay) {
        return Math.min(MAX_DELAY, Math.max(1000L, previousDelay * 2));
    }
}
