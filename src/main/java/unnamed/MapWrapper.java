/*
 * Map factory whose get builds a new read-only map by calling each entry's value factory, so every
 * call produces fresh values.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapWrapper extends MapFactoryBase {
   public static final int FLAG_NONE;

   static {
      FLAG_NONE = 0;
      MapChecks.check(Collections.EMPTY_MAP);
   }

   public static MapFactoryBuilder builder(int size) {
      return new MapFactoryBuilder(size);
   }

   // Builds a read-only map holding the value produced by each entry's factory.
   @Override
   public final Map get() {
      Map source = this.map;
      // A new map is made on each call; an empty source gives an empty read-only map.
      Map result = MapUtils.newMapWithExpectedSize(source.size());
      for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
         result.put(entry.getKey(), ((ValueFactory) entry.getValue()).get());
      }

      return Collections.unmodifiableMap(result);
   }

   public MapWrapper(LinkedHashMap map) {
      super(map);
   }
}
