package unnamed;

/** Stand-in for the ads SDK's test-mode switch provided by its component: whether loads run in test mode. */
public final class FeatureFlags {
    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
