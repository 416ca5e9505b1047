/*
 * Iterates read-only over record positions in an ItemStore's flat int array, which holds five ints
 * per record; each step jumps ahead by the count in the current record's fourth slot. The store's
 * modification count is captured at construction and rechecked on every next call.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator, Repeatable {

    public final ItemStore store;

    public final int end;

    public int cursor;

    public ItemIterator(ItemStore store, int start, int end) {
        this.store = store;
        this.end = end;
        this.cursor = start;
        int modCount = store.modCount;
        this.expectedModCount = modCount;
        if (store.strict) {
            ItemStoreChecks.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return cursor < end;
    }

    @Override
    public final Object next() {
        ItemStore store = this.store;
        int modCount = store.modCount;
        int expectedModCount = this.expectedModCount;
        if (modCount != expectedModCount) {
            ItemStoreChecks.throwConcurrentModification();
        }
        int c = cursor;
        // Example: cursor 2 with data[13] equal to 3 moves the cursor to 5.
        cursor = c + store.data[(c * 5) + 3];
        return new ItemRange(store, c, expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    public final int expectedModCount;
}
