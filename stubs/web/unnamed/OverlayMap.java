package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for the ads SDK's copy of Guava's ImmutableMap: an unmodifiable map in insertion order. */
public final class OverlayMap extends AbstractMap<Object, Object> {
    public static final OverlayMap EMPTY = new OverlayMap(new LinkedHashMap<>());

    private final Map<Object, Object> entries;

    public OverlayMap(Map<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
