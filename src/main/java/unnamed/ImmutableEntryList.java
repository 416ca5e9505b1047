/*
 * Presents an ArrayBackedMap's entries as a read-only random-access list of immutable key-value
 * entries. Keys and values are read from the map's interleaved array, and the list's size follows
 * the map's size field.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends RandomAccessImmutableList {
    public final ArrayBackedMap source;

    public ImmutableEntryList(ArrayBackedMap arrayBackedMap) {
        this.source = arrayBackedMap;
    }

    @Override
    public final Object get(int index) {
        ArrayBackedMap arrayBackedMap = this.source;
        ResponseConverter.checkElementIndex(index, arrayBackedMap.size);
        Object[] objArr = arrayBackedMap.entries;

        // The key sits at 2 * index and its value right after it, so index 3 reads slots 6 and 7.
        // Both must be non-null.
        int i = index + index;

        Object obj = objArr[i];
        Objects.requireNonNull(obj);

        int i2 = i + 1;

        Object obj2 = objArr[i2];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final boolean isPartialView() {
        // Reports itself as a view over the map's array.
        return true;
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
