package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache of values by key (TaggedDispatcher.getOrLoad keeps its shared streams here);
 * callers synchronize.
 */
public final class KeyedCache {
    private final Map<String, Object> entries = new HashMap<>();

    public Object lookup(String key) {
        return entries.get(key);
    }

    public void store(String key, Object value) {
        entries.put(key, value);
    }

    public void remove(String key) {
        entries.remove(key);
    }
}
