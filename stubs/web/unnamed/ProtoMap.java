/* Stand-in for protobuf-lite's MapFieldLite of a shaded protobuf-lite copy: a map field's entries, shared read-only until a
   message changes them (mutableCopy). */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProtoMap extends LinkedHashMap {
    /** The shared empty map a new message starts with; it is never changed. */
    public static final ProtoMap EMPTY;

    static {
        ProtoMap empty = new ProtoMap();
        empty.isMutable = false;
        EMPTY = empty;
    }

    public boolean isMutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map entries) {
        super(entries);
    }

    /** A changeable copy of these entries, in the same order. */
    public ProtoMap mutableCopy() {
        return new ProtoMap(this);
    }

    private void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        return super.put(key, value);
    }

    @Override
    public void putAll(Map entries) {
        checkMutable();
        for (Object entry : entries.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
