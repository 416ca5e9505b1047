/* Stand-in for androidx.collection's MutableObjectMap as the web's copies use it. */
package unnamed;

public class ObjectMap extends java.util.LinkedHashMap<Object, Object> {
    public void set(Object key, Object value) {
        put(key, value);
    }

    public Object getEntry(String key) {
        return get(key);
    }

    public void putEntry(String key, java.util.List value) {
        put(key, value);
    }
}
