/*
 * On a cache miss for an app id, loads the stored config row from the store owner's database,
 * parses its bytes, and caches the result in the store's config cache. The return value is then
 * read back from that cache rather than from the parse result. It does this by copying the cache's
 * backing map under the cache lock and looking the id up in the copy. A missing database row
 * yields null and nothing is cached. The store's worker-thread check runs before any database
 * access, so a call from another thread fails there.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigCacheLoader extends BoundedCache {
    public final ConfigStore configStore;

    public ConfigCacheLoader(ConfigStore configStore) {
        // The bound of 20 is handed to BoundedCache as this loader's own size limit.
        super(20);
        this.configStore = configStore;
    }

    @Override
    public final Object create(Object obj) {
        String appId = (String) obj;
        ArgumentChecks.checkNotEmpty(appId);
        ConfigStore store = this.configStore;
        store.checkOnWorkerThread();
        ArgumentChecks.checkNotEmpty(appId);
        ConfigDatabase database = store.owner.database;
        ComponentChecks.checkRegistered(database);
        StoredConfig storedConfig = database.loadConfig(appId);
        if (storedConfig == null) {
            return null;
        }
        MeasurementLogger logger = ((MeasurementRuntime) store.runtime).logger;
        MeasurementRuntime.checkInitialized(logger);
        logger.debug.log(appId, "Populate EES config from database on cache miss. appId");
        // Caching has to happen before the lookup below, because the value returned is read from
        // the store's cache and not from parseConfig.
        store.cacheConfig(appId, store.parseConfig(appId, (byte[]) storedConfig.data));
        // Copy the cache contents under its lock, then look up the freshly cached entry
        BoundedCache cache = store.configCache;
        LinkedHashMap snapshot;
        // Both entrySet calls and the copy run inside one lock hold, so the size used to presize
        // the map and the copied entries come from the same state.
        synchronized ((CacheLock) cache.lock) {
            Set entries = ((LinkedHashMap) ((LinkedEntryMap) cache.map).backingMap).entrySet();
            int size = entries.size();
            snapshot = new LinkedHashMap<>(size);
            Set entriesToCopy = ((LinkedHashMap) ((LinkedEntryMap) cache.map).backingMap).entrySet();
            for (Map.Entry entry : (Set<Map.Entry>) entriesToCopy) {
                snapshot.put(entry.getKey(), entry.getValue());
            }
        }
        return (ParsedConfig) snapshot.get(appId);
    }
}
