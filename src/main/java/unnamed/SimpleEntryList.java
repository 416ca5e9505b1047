/*
 * Read-only list view of key/value pairs. get builds a new immutable entry each call from the key
 * at that index in keyColumn.keys and the value at the same index. size comes from the value list
 * alone, so an index valid for values but not for keys fails in get.
 */
package unnamed;

import java.util.AbstractMap;

public final class SimpleEntryList extends AbstractEntryList {
   public final EntrySource source;

   public SimpleEntryList(EntrySource source) {
      super((byte)1);
      this.source = source;
   }

   @Override
   public final Object get(int index) {
      return new AbstractMap.SimpleImmutableEntry(this.source.data.keyColumn.keys.get(index), this.source.data.values.get(index));
   }

   @Override
   public final int size() {
      return this.source.data.values.size();
   }
}
