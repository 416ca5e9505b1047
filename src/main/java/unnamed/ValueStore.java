package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.PreferenceDao_Impl;

/**
 * Reads stored Long values by key, with each load running as its own database transaction.
 * (A copy of WorkManager's PreferenceDao: the served one reads and writes the same table.)
 */
public final class ValueStore {
    public final RoomDatabase store;
    public final PreferenceDao_Impl cache;

    public ValueStore(RoomDatabase store) {
        this.store = store;
        this.cache = new PreferenceDao_Impl(store);
    }

    public final Long loadValue(String key) {
        return this.cache.getLongValue(key);
    }
}
