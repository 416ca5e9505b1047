package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the consent observer registry: the
 * watched keys (a) and the observers (b).
 */
public class xt6 {
    public final List<wt6> b = new ArrayList<>();
    public final Set<String> keys = new LinkedHashSet<>();

    public synchronized void a(String key) {
        keys.add(key);
    }
}
