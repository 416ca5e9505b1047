/*
 * Handles a load result by storing its text in the shared entry cache under the option id, with
 * the current time and an empty set, then saving the cache and notifying the layout owner; errors
 * are ignored.
 */
package unnamed;

import java.util.HashSet;

public final class EntryCallback implements LoadCallback {
    public final LayoutOwner owner;
    public final String optionId;
    public final EntryCache cache;

    public EntryCallback(LayoutOwner owner, EntryCache cache, String optionId) {
        this.owner = owner;
        this.cache = cache;
        this.optionId = optionId;
    }

    @Override
    public final void onError(String s) {}

    @Override
    public final void onResult(ResultEntry result) {
        if (result == null) {
            return;
        }

        EntryCache cs = this.cache;
        String o = this.optionId;
        LayoutOwner layoutOwner = this.owner;
        String s = result.text;
        // Locking the cache keeps the insert, the save and the owner notification together against
        // other code that synchronizes on the same cache.
        synchronized (cs) {
            AppServices.shared.getClass();
            Long l = System.currentTimeMillis();
            HashSet hashSet = new HashSet();
            CacheEntry entry = new CacheEntry(l, s, hashSet);
            cs.entries.put(o, entry);
            cs.persist();
            cs.notifyOwner(layoutOwner);
        }
    }
}
