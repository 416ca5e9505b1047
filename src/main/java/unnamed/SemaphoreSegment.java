/*
 * One fixed-size segment of a semaphore's slot queue, holding SEGMENT_SIZE atomic slots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray<Object> slots = 
            new AtomicReferenceArray<Object>(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(int index, ContextElementSet ctxElements) {
        // A cleared slot is given the CANCELLED symbol rather than null, and it is written before
        // onSlotCleaned is called.
        Symbol cancelled = SemaphoreConstants.CANCELLED;
        this.slots.set(index, cancelled);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Example: a segment with id 3 prints as SemaphoreSegment[id=3, hashCode= followed by its
        // hashCode() and a closing bracket.
        return builder.append("SemaphoreSegment[").append("id=").append(this.id).append(", hashCode=")
                .append(this.hashCode()).append(']').toString();
    }
}
