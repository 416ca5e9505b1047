package unnamed;

/**
 * Stand-in for the ads SDK's holder of an ad's component (an SDK internal; the SDK is not in the
 * build), which the SDK's component lookup resolves.
 */
public final class ComponentHolder {
    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
