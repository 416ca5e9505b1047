/*
 * Immutable hash-trie map restricted to LocalKey keys and LocalValue values; lookups with other
 * types answer false, null or the default without touching the trie, and withEntry returns a new
 * map sharing structure.
 */
package unnamed;

import java.util.Map;

public final class PersistentLocalMap extends PersistentMapBase implements LocalValueLookup {
   public static final PersistentLocalMap EMPTY = new PersistentLocalMap(MapNode.EMPTY, 0);

   @Override
   public final MapBuilderBase builder() {
      // builder and toBuilder are identical, each starting a builder from this map.
      LocalMapBuilder builder = new LocalMapBuilder(this);
      builder.source = this;
      return builder;
   }

   @Override
   public final MapBuilderBase toBuilder() {
      LocalMapBuilder builder = new LocalMapBuilder(this);
      builder.source = this;
      return builder;
   }

   @Override
   public final boolean containsKey(Object key) {
      if (!(key instanceof LocalKey)) {
         return false;
      }

      return super.containsKey((LocalKey) key);
   }

   @Override
   public final boolean containsValue(Object value) {
      if (!(value instanceof LocalValue)) {
         return false;
      }

      return super.containsValue((LocalValue) value);
   }

   // Returns this map itself when the entry is already present unchanged.
   public final PersistentLocalMap withEntry(LocalKey key, LocalValue value) {
      int hashCode = key.hashCode();
      // The key's hash and a starting depth of 0 go to the root node's put.
      NodeUpdate update = this.root.put(key, hashCode, 0, value);
      if (update == null) {
         return this;
      }

      // The size grows only when a new key was added, so replacing a value in a 3-entry map keeps
      // size 3 while a new key gives 4.
      return new PersistentLocalMap((MapNode) update.node, this.size + (update.sizeIncreased ? 1 : 0));
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof LocalKey)) {
         return null;
      }

      return (LocalValue) super.get((LocalKey) key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (!(key instanceof LocalKey)) {
         return defaultValue;
      }

      return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
   }

   public PersistentLocalMap(MapNode root, int size) {
      super(root, size);
   }
}
