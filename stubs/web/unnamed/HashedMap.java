/* Stand-in for androidx.collection's MutableScatterMap: values with one metadata byte a slot (below 128 = occupied) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public class HashedMap {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    private final java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<>();

    public HashedMap() {
        rebuild();
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
        rebuild();
    }

    public Object remove(Object key) {
        Object old = map.remove(key);
        rebuild();
        return old;
    }

    /**
     * Unlike MutableScatterMap, which places entries by hash and marks a sentinel slot, this stub
     * packs entries from slot zero in insertion order.
     */
    private void rebuild() {
        int capacity = Math.max(7, map.size());
        keys = new Object[(capacity / 8 + 1) * 8];
        values = new Object[keys.length];
        metadata = new long[keys.length / 8 + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        int i = 0;
        for (java.util.Map.Entry<Object, Object> entry : map.entrySet()) {
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            metadata[i >> 3] &= ~(0x80L << ((i & 7) * 8));
            i++;
        }
    }
}
