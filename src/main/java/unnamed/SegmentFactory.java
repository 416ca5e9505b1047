package unnamed;

/**
 * Makes the segments and entries of one kind of concurrent map (strong or weak keys): a new
 * segment, a new chain entry, a copy of an entry onto another next entry (null when its key is
 * gone), and storing a value in an entry.
 */
public interface SegmentFactory {
    ConcurrentMapSegment create(EntryFactory map, int initialCapacity);

    ConcurrentMapEntry createNode(ConcurrentMapSegment segment, Object key, int hash, ConcurrentMapEntry next);

    ConcurrentMapEntry update(ConcurrentMapSegment segment, ConcurrentMapEntry entry, ConcurrentMapEntry newNext);

    void handle(ConcurrentMapSegment segment, ConcurrentMapEntry entry, Object value);
}
