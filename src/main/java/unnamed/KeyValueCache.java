package unnamed;

import com.galtevia.service.KeyValueStore;

import java.util.concurrent.ConcurrentHashMap;

/** Reads strings of a key-value store once and keeps them in memory; clear() drops the kept values and the store's. */
public final class KeyValueCache {
    private final KeyValueStore store;
    private final ConcurrentHashMap<String, String> strings = new ConcurrentHashMap<>();

    public KeyValueCache(KeyValueStore store) {
        this.store = store;
    }

    public String getString(String key) {
        String value = strings.get(key);
        if (value == null) {
            value = store.getString(key);
            if (value != null) {
                strings.put(key, value);
            }
        }
        return value;
    }

    public boolean hasKey(String key) {
        return strings.containsKey(key) || store.hasKey(key);
    }

    public void clear() {
        strings.clear();
        store.clear();
    }
}
