/*
 * Iterates the elements of each sub-collection of a nested collection in turn, opening each inner
 * iterator lazily from the outer list as the previous one runs out.
 */
package unnamed;

public final class FlatteningIterator extends ReadOnlyIterator {
    /** The top level iterator containing the sub-collections of interest. */
    public final ListIndexView outerIterator;
    /** The current sub-collection iterator. */
    public ReadOnlyIterator innerIterator;

    public FlatteningIterator(NestedCollection collection) {
        super((byte) 7);
        this.outerIterator = new SlicedList(1, collection.entries.size, collection.entries.elements).listIterator(0);
        // Starts empty so that the first next() call pulls an inner iterator from the outer one.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return innerIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!innerIterator.hasNext()) {
            innerIterator = ((IteratorSource) outerIterator.next()).newIterator();
        }
        return innerIterator.next();
    }
}
