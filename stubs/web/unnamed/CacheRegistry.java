/*
 * Stand-in for a shrunk library's registry of cache entries by id (the library is not identified;
 * DispatchHolder.invalidateEntry, which nothing calls, is its one use).
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();
}
