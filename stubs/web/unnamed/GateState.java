/* Stand-in for the state behind a feature gate: whether the feature is enabled and whether that is overridden. */
package unnamed;

public final class GateState {
    private final boolean enabled;
    private final boolean overridden;

    public GateState(boolean enabled, boolean overridden) {
        this.enabled = enabled;
        this.overridden = overridden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOverridden() {
        return overridden;
    }
}
