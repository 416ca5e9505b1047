/*
 * Static helpers that build and copy maps. With no entries they return the shared
 * EmptyReadOnlyMap.INSTANCE. With exactly one entry, pairsToMap and copyMap return an immutable
 * Collections.singletonMap. Otherwise they return a LinkedHashMap that keeps input order. mapOf
 * and pairsToMap size that LinkedHashMap with mapCapacity and fill it through putAllPairs, where a
 * repeated key keeps its last value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtilsKt {
    public static Object getOrImplicitDefault(Object key, Map map) {
        map.getClass();
        if (map instanceof DefaultValueMap) {
            // A DefaultValueMap yields its default value for every key, without any lookup.
            return ((DefaultValueMap) map).defaultValue();
        }
        Object value = map.get(key);
        // containsKey separates a key mapped to null, which returns null, from an absent key,
        // which throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static int mapCapacity(int i) {
        if (i < 0) {
            // Negative counts pass through unchanged, so the map constructor rejects them.
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            // Sizes the table so i entries fit under the default 0.75 load factor: 12 gives
            // (int)(16 + 1) = 17.
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(MapStatePair... pairs) {
        int length = pairs.length;
        if (length > 0) {
            HashMap destination = new LinkedHashMap(mapCapacity(length));
            putAllPairs(destination, pairs);
            return destination;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }

    public static final void putAllPairs(HashMap hashMap, MapStatePair[] mapStatePairArr) {
        for (MapStatePair pair : mapStatePairArr) {
            hashMap.put(pair.first, pair.second);
        }
    }

    public static Map pairsToMap(ArrayList arrayList) {
        Map map;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                HashMap destination = new LinkedHashMap(mapCapacity(arrayList.size()));
                // Every element must be a MapStatePair, or toArray fails with ArrayStoreException.
                putAllPairs(destination, (MapStatePair[]) arrayList.toArray(new MapStatePair[0]));
                return destination;
            }
            MapStatePair pair = (MapStatePair) arrayList.get(0);
            pair.getClass();
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            map = singletonMap;
            return map;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }

    public static Map copyMap(Map map) {
        Map map2;
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            map2 = singletonMap;
            return map2;
        }
        return EmptyReadOnlyMap.INSTANCE;
    }
}
