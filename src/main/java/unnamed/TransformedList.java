/*
 * Sequential list view over a backing list whose iterators wrap the backing list's own iterator;
 * size, emptiness and range removal go straight to the backing list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final ElementTransform indexMapper;
    public final List backingList;

    public TransformedList(List list, ElementTransform indexMapper) {
        // Fails fast with NullPointerException on a null list.
        list.getClass();
        this.backingList = list;
        this.indexMapper = indexMapper;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingList.isEmpty();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new TransformingListIterator(this, this.backingList.listIterator(index), (byte) 1);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the sub-list view removes the range from the backing list in one step, e.g.
        // removeRange(1, 3) drops indices 1 and 2.
        this.backingList.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }
}
