/*
 * A value object naming a keyed range in an ItemStore by parent, index and key. equals and
 * hashCode use those same three fields, and each iterator call creates a new KeyedIterator.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIterable implements RangeMarker, Iterable, Repeatable {
    public final ItemStore parent;
    public final int index;
    public final ItemKey key;

    public KeyedIterable(final ItemStore parent, final int index, final ParentGroup group, final ItemKey key) {
        this.parent = parent;
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof KeyedIterable) {
            final KeyedIterable o2 = (KeyedIterable)o;
            // parent is compared by identity and key by equals, so two distinct stores never match
            // even if their contents are equal.
            if (o2.index == this.index && o2.parent == this.parent && o2.key.equals(this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: parent hash 1, index 2 and key hash 3 give (1 + 62) * 31 + 3 = 1956.
        return (this.parent.hashCode() + this.index * 31) * 31 + this.key.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new KeyedIterator(this.parent, this.index, null, this.key);
    }
}
