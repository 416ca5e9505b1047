/*
 * Adds no behaviour: it only passes the entry factory and the integer through to the
 * ConcurrentMapSegment constructor.
 */
package unnamed;

public final class IndexedChunkIterator extends ConcurrentMapSegment
{

    public IndexedChunkIterator(EntryFactory entryFactory, int i)
    {
        super(entryFactory, i);
    }
}
