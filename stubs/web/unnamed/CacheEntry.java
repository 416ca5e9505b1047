/* Stand-in for a shrunk library's cache entry (see CacheRegistry): its resource and whether it was invalidated. */
package unnamed;

public final class CacheEntry {
    public final Resource resource;
    public volatile boolean invalidated;

    public CacheEntry(Resource resource) {
        this.resource = resource;
    }

    /** What the entry holds; released once the entry leaves the registry. */
    public interface Resource {
        void release();
    }
}
