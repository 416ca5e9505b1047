/*
 * Live view that presents a backing list in reverse order; reads and writes go straight to the
 * source, so changes show through both. Element indexes map i to size - 1 - i. Position indexes
 * between elements, used by add, listIterator and subList, map through mirrorIndex to size - i.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List source;

    public ReversedList(List source) {
        source.getClass();
        this.source = source;
    }

    /**
     * Accepts positions 0 through size inclusive; for example, size 5 maps position 0 to 5 and
     * position 5 to 0.
     */
    public final int mirrorIndex(int index) {
        int size = this.source.size();
        MathUtils.checkPositionIndex(index, size);
        return size - index;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int index, Object obj) {
        // add(0, x) on a view of [a, b, c] inserts x at source position 3, giving view [x, c, b,
        // a].
        this.source.add(mirrorIndex(index), obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final void clear() {
        this.source.clear();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        List list = this.source;
        int size = list.size();
        MathUtils.checkElementIndex(index, size);
        return list.get((size - 1) - index);
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int index) {
        // The source iterator starts at the mirrored position and is wrapped together with this
        // view in a ReversedListIterator.
        return new ReversedListIterator(this, this.source.listIterator(mirrorIndex(index)));
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        List list = this.source;
        int size = list.size();
        MathUtils.checkElementIndex(index, size);
        return list.remove((size - 1) - index);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        // Delegates to subList, so range checks and index mapping follow that method.
        subList(fromIndex, toIndex).clear();
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        List list = this.source;
        int size = list.size();
        MathUtils.checkElementIndex(index, size);
        return list.set((size - 1) - index, obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.source.size();
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        List list = this.source;
        MathUtils.checkPositionIndexes(fromIndex, toIndex, list.size());
        // View range [from, to) becomes source range [size - to, size - from), which is then
        // passed to Base64Util.reverse. For example, size 5 with subList(1, 3) takes source
        // indexes 2 and 3.
        return Base64Util.reverse(list.subList(mirrorIndex(toIndex), mirrorIndex(fromIndex)));
    }
}
