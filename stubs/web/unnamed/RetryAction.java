package unnamed;

/**
 * Stand-in for ExoPlayer's Loader.LoadErrorAction (copy bundled in the ads SDK): what a loader does
 * after a load error (type 0: retry, 1: retry with the error count reset, 2: do not retry, 3: do
 * not retry, fatal) and after how long (C.TIME_UNSET, Long.MIN_VALUE + 1, for the default delay).
 */
public final class RetryAction {
    public final int type;
    public final long retryDelayMs;

    public RetryAction(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
