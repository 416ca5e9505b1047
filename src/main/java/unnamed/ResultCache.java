package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache of API results, in the two shapes the app's merged callers use: the last result with the
 * time it arrived ({@link #result}, {@link #timestamp}; written together under the cache's lock,
 * DispatchHolder kind 6), and results by request path ({@link #store}, {@link #get}; TypedAdapter's
 * map templates).
 */
public final class ResultCache {
    public long timestamp;
    public Object result;
    private final Map<String, Object> byPath = new HashMap<>();

    public synchronized void store(String path, Object value) {
        byPath.put(path, value);
    }

    public synchronized Object get(String path) {
        return byPath.get(path);
    }
}
