package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's copy of Guava's ImmutableMap.Builder (merged with other builders,
 * hence the kind byte): collects entries in order and builds an OverlayMap.
 */
public final class ValueHolder2 {
    public final byte kind;
    private final Map<Object, Object> entries;
    private Object duplicateKey;

    public ValueHolder2(int expectedSize, byte kind) {
        this.kind = kind;
        this.entries = new LinkedHashMap<>(Math.max(expectedSize, 1));
    }

    public ValueHolder2 put(Object key, Object value) {
        if (entries.containsKey(key) && duplicateKey == null) {
            duplicateKey = key;
        }
        entries.put(key, value);
        return this;
    }

    /** With throwIfDuplicateKeys a key put twice fails the build; otherwise the last value wins. */
    public OverlayMap build(boolean throwIfDuplicateKeys) {
        if (throwIfDuplicateKeys && duplicateKey != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + duplicateKey);
        }
        return new OverlayMap(entries);
    }
}
