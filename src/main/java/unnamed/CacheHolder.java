/*
 * Builds one process-wide BoundedCache, constructed with 64 and DEFAULT mode, when the class
 * loads. Any construction exception goes to ErrorLogger.rethrow.
 */
package unnamed;

public abstract class CacheHolder {

    public static final BoundedCache cache;

    static {
        BoundedCache created = null;
        try {
            CacheMode mode = CacheMode.DEFAULT;
            created = new BoundedCache(64, mode);
        } catch (Exception e) {
            ErrorLogger.rethrow(e);
        }
        cache = created;
    }
}
