/*
 * Keeps a bounded, time-limited history of timestamps for each (type, id) pair, stored as deques
 * in a concurrent map keyed by RequestKey. recordEntry appends a timestamp, trims that deque to
 * the per-type limit read from ConfigHolder2, drops expired entries through evictExpired, and then
 * removes the oldest heads across all keys until the overall total fits. Limits and expiry windows
 * are read from configuration on every call, so a change to them takes effect at the next
 * recording.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestThrottle {

    public final ConcurrentHashMap deques = new ConcurrentHashMap();

    public final synchronized void recordEntry(int type, long id, long timestamp) {
        ConfigKey enabledKey = ConfigKeys.ENTRY_TRACKING_ENABLED;
        ConfigHolder2 holder = ConfigHolder2.instance;
        // When tracking is switched off, the call does nothing, not even the type 2 replacement
        // below.
        if (((Boolean) holder.config.get(enabledKey)).booleanValue()) {
            if (type == 2) {
                // A type 2 entry takes the place of the oldest type 1 entry for the same id
                RequestKey pendingKey = new RequestKey(1, id);
                ConcurrentHashMap concurrentHashMap = deques;
                ArrayDeque pending = (ArrayDeque) concurrentHashMap.get(pendingKey);
                if (pending != null && !pending.isEmpty()) {
                    pending.removeFirst();
                    if (pending.isEmpty()) {
                        concurrentHashMap.remove(pendingKey);
                    }
                }
                type = 2;
            }
            RequestKey key = new RequestKey(type, id);
            // Type 0 and any type outside 1 to 3 keep a limit of 0, so no entry is stored for
            // them.
            int maxEntries = 0;
            if (type == 0) {
                maxEntries = 0;
            } else 
            if (type == 1) {
                ConfigKey limitKey = ConfigKeys.MAX_ENTRIES_TYPE_1;
                maxEntries = ((Integer) holder.config.get(limitKey)).intValue();
            } else 
            if (type == 2) {
                ConfigKey limitKey = ConfigKeys.MAX_ENTRIES_TYPE_2;
                maxEntries = ((Integer) holder.config.get(limitKey)).intValue();
            } else 
            if (type == 3) {
                ConfigKey limitKey = ConfigKeys.MAX_ENTRIES_TYPE_3;
                maxEntries = ((Integer) holder.config.get(limitKey)).intValue();
            }
            if (maxEntries > 0) {
                ConcurrentHashMap concurrentHashMap1 = deques;
                ArrayDeque deque = (ArrayDeque) concurrentHashMap1.get(key);
                if (deque == null) {
                    deque = new ArrayDeque();
                    concurrentHashMap1.put(key, deque);
                }
                // Appends first, then trims from the front: with a limit of 3 and a deque holding
                // t1, t2, t3, adding t4 drops t1.
                deque.addLast(Long.valueOf(timestamp));
                while (deque.size() > maxEntries)  {
                    deque.removeFirst();
                }
                // Expired entries are cleared before the total is counted, so they never force out
                // live ones.
                evictExpired();
                ConfigKey totalKey = ConfigKeys.MAX_TOTAL_ENTRIES;
                int maxTotal = ((Integer) ConfigHolder2.instance.config.get(totalKey)).intValue();
                if (maxTotal > 0) {
                    // Drop the oldest entries across all keys until the total fits
                    do {
                        // Each pass recounts every deque and removes a single entry, so a total of
                        // 12 against a cap of 10 takes two passes of removal.
                        int total = 0;
                        Collection values = concurrentHashMap1.values();
                        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
                            total += ((ArrayDeque) iterator.next()).size();
                        }

                        if (total <= maxTotal) {
                            break;
                        }
                        if (!concurrentHashMap1.isEmpty()) {
                            // Starting from Long.MAX_VALUE means any real head is smaller; because
                            // the comparison is strict, equal heads keep the first one the
                            // iteration found.
                            Long oldest = Long.valueOf(0x7fffffffffffffffL);
                            Map.Entry oldestEntry = null;
                            Set set = concurrentHashMap1.entrySet();
                            Iterator iterator1 = set.iterator();
                            do {
                                if (!iterator1.hasNext()) {
                                    break;
                                }
                                Map.Entry candidate = (Map.Entry) iterator1.next();
                                ArrayDeque candidateDeque = (ArrayDeque) candidate.getValue();
                                if (!candidateDeque.isEmpty()) {
                                    Long first = (Long) candidateDeque.peekFirst();
                                    if (first != null && first.longValue() < oldest.longValue()) {
                                        oldest = first;
                                        oldestEntry = candidate;
                                    }
                                }
                            } while (true);

                            if (oldestEntry != null) {
                                ArrayDeque oldestDeque = (ArrayDeque) oldestEntry.getValue();
                                if (oldestDeque != null && !oldestDeque.isEmpty()) {
                                    oldestDeque.removeFirst();
                                    if (oldestDeque.isEmpty()) {
                                        // A deque emptied here is removed from the map so it is
                                        // not scanned again.
                                        concurrentHashMap1.remove(oldestEntry.getKey());
                                    }
                                }
                            }
                        }
                    } while (true);
                } else {
                    // A total cap of zero or less clears every deque, including the one just
                    // recorded.
                    concurrentHashMap1.clear();
                }
            }
        }
    }

    /**
     * Walks every key once against a single current time and applies the expiry window for that
     * key's type. A window of 0 (type 0 and unknown types) removes the whole deque, a negative
     * window leaves it untouched, and a positive one drops timestamps from the front that are more
     * than the window old. It is public and not synchronized, unlike recordEntry.
     */
    public final void evictExpired() {
        long l = System.currentTimeMillis();
        Iterator iterator = this.deques.entrySet().iterator();
        do {
            if (!iterator.hasNext())
                break;
            Map.Entry entry = (Map.Entry)iterator.next();
            RequestKey key = (RequestKey)entry.getKey();
            ArrayDeque deque = (ArrayDeque)entry.getValue();
            int type = key.type;
            
            ConfigKey expiryKey;
            ConfigHolder2 holder;
            long time = 0; // Default
            if (type == 0) 
            {
                time = 0;
            } 
            else if (type == 1) 
            {
                expiryKey = ConfigKeys.EXPIRY_MILLIS_TYPE_1;
                holder = ConfigHolder2.instance;
                time = (Long) holder.config.get(expiryKey);
            } 
            else if (type == 2) 
            {
                expiryKey = ConfigKeys.EXPIRY_MILLIS_TYPE_2;
                holder = ConfigHolder2.instance;
                time = (Long) holder.config.get(expiryKey);
            } 
            else if (type == 3) 
            {
                expiryKey = ConfigKeys.EXPIRY_MILLIS_TYPE_3;
                holder = ConfigHolder2.instance;
                time = (Long) holder.config.get(expiryKey);
            }

            if (time == 0L) 
            {
                iterator.remove();
            }
            if (time <= 0L)
                continue;
            // Stops at the first timestamp inside the window, so entries behind it are kept even
            // if they are older; for example, with a window of 1000 at time 5000, heads 3500 then
            // 4200 lose 3500 and keep 4200.
            Iterator iterator1 = deque.iterator();
            do
            {
                if (!iterator1.hasNext())
                    break;
                if (l - ((Long)iterator1.next()).longValue() <= time)
                    break;
                iterator1.remove();
            } while (true);
            // A deque emptied by expiry is dropped from the map.
            if (deque.isEmpty())
                iterator.remove();
        } while (true);
        return;
    }
}
