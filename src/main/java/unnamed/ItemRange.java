/*
 * Marks a start slot in an ItemStore and iterates the range after it, failing if the store's
 * modCount changed since the marker was made.
 */
package unnamed;

import java.util.Iterator;

public final class ItemRange implements RangeMarker, Iterable, Repeatable {
    public final ItemStore ring;
    public final int start;
    public final int modCount;

    public ItemRange(ItemStore ring, int start, int modCount) {
        this.ring = ring;
        this.start = start;
        this.modCount = modCount;
    }

    @Override
    public final Iterator iterator() {
        ItemStore buffer = ring;
        if (buffer.modCount != modCount) {
            ModificationErrors.failConcurrentModification();
        }
        int startIndex = start;
        buffer.checkIndex(startIndex);
        // The end is start plus offset 3 of the start slot's five-int record. For example, start 2
        // with data[13] = 4 gives bounds 3 and 6.
        return new RangeIterator(buffer, startIndex + 1, buffer.data[startIndex * 5 + 3] + startIndex);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ItemRange && ((ItemRange) o).start == start && ((ItemRange) o).modCount == modCount && ((ItemRange) o).ring == ring);
    }

    @Override
    public final int hashCode() {
        return (ring.hashCode() * 31) + start;
    }
}
