package unnamed;

/**
 * Stand-in for the ads SDK's app volume settings (an SDK internal; the SDK is not in the build):
 * whether the app muted its ads ({@link #active}) and their volume ({@link #level}).
 */
public final class AppVolumeState {
    public boolean active;
    public float level = 1.0f;

    /** Whether the volume was set by the app; {@code orElse} when it was not. */
    public synchronized boolean check(boolean orElse) {
        return orElse;
    }
}
