/* Stand-in for DataStore's MutablePreferences: values by key, in a map; a frozen table refuses changes. */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TagTable {
    private final Map<TagKey, Object> values;
    private boolean frozen;

    public TagTable() {
        this(new LinkedHashMap<>(), false);
    }

    public TagTable(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    public TagTable(Map values, boolean frozen) {
        this.values = values;
        this.frozen = frozen;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        frozen = true;
    }

    public Object get(TagKey key) {
        return values.get(key);
    }

    /**
     * Keeps a set value as given, unlike DataStore's MutablePreferences, which stores an
     * unmodifiable copy of it.
     */
    public void put(TagKey key, Object value) {
        checkMutable();
        values.put(key, value);
    }

    public Object remove(TagKey key) {
        checkMutable();
        return values.remove(key);
    }

    public Map<TagKey, Object> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
