package unnamed;

/** Stand-in for androidx.collection's MutableScatterMap (collection 1.4; the build has 1.1): a hash map with get as g(key). */
public class yo2 extends java.util.HashMap {
    public Object g(Object key) {
        return get(key);
    }
}
