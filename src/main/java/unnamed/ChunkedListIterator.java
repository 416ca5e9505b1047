/*
 * Passes a source and start index straight to its base iterator.
 */
package unnamed;

public final class ChunkedListIterator extends IndexedIteratorBase {
    public ChunkedListIterator(IndexedSource source, int index) {
        super(source, index);
    }
}
