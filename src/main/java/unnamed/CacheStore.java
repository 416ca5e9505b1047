package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.Json;

/**
 * The app's cache of JSON texts under string keys (spots, current conditions, wind alerts, map
 * markers), kept for the life of the process: the 200 most recently used entries stay. getJson
 * gives the kotlinx Json the entries are written and read with.
 */
public final class CacheStore {
    private static final int MAX_ENTRIES = 200;

    private final Json json = Json.Default;

    private final Map<String, String> entries = new LinkedHashMap<String, String>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public Json getJson() {
        return json;
    }

    /** The text stored under the key, or null. */
    public synchronized String getString(String key) {
        return entries.get(key);
    }

    /** Stores the text under the key; null removes the entry. */
    public synchronized void putString(String key, String value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }
}
