package unnamed;

/**
 * Reads stored Long values by key, with each load running as its own database transaction.
 */
public final class ValueStore {
    public final Database store;
    public final CacheMap cache;

    public ValueStore(Database store) {
        this.store = store;
        this.cache = new CacheMap((byte) 1);
    }

    public final Long loadValue(String key) {
        Database store = this.store;
        LoadValueAction action = new LoadValueAction(key, (byte) 7);
        return (Long) AppUtils.runInTransaction(store, true, false, action);
    }
}
