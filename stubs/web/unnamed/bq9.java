package unnamed;

import java.util.HashMap;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  its string helpers (P parses a
 * comma-separated list of keys into a map of key to key).
 */
public final class bq9 {
    private bq9() {
    }

    public static HashMap P(String value) {
        HashMap<String, String> map = new HashMap<>();
        if (value != null) {
            for (String part : value.split(",")) {
                String key = part.trim();
                if (!key.isEmpty()) {
                    map.put(key, key);
                }
            }
        }
        return map;
    }
}
