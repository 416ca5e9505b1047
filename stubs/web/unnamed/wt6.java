package unnamed;

import java.util.Map;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  one consent observer of the registry
 * with the keys it watches.
 */
public class wt6 {
    public final xt6 registry;
    public final Map keys;

    public wt6(xt6 registry, Map keys) {
        this.registry = registry;
        this.keys = keys;
    }
}
