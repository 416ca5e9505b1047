/* Stand-in for DataStore's MutablePreferences: values by key, in a map. */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TagTable {
    private final Map<TagKey, Object> values = new LinkedHashMap<>();

    public Object get(TagKey key) {
        return values.get(key);
    }

    public void put(TagKey key, Object value) {
        values.put(key, value);
    }

    public Object remove(TagKey key) {
        return values.remove(key);
    }

    public Map<TagKey, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
