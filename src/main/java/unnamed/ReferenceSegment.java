package unnamed;

import java.lang.ref.ReferenceQueue;

/** A segment whose entries hold their keys weakly; a collected key's entry is put on the queue. */
public final class ReferenceSegment extends ConcurrentMapSegment {
    public final ReferenceQueue queue = new ReferenceQueue();

    public ReferenceSegment(EntryFactory map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
