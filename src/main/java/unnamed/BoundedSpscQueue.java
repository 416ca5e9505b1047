/*
 * Bounded ring buffer of non-null objects, held in an AtomicReferenceArray whose length is rounded
 * up to a power of two. Producer and consumer indexes only grow, and each is masked to find its
 * slot; a null slot means free. offer reads and advances its index without compare-and-set, and so
 * does poll, so the code allows one producer thread and one consumer thread at a time. The
 * producer checks a slot several positions ahead, which lets most offers skip the full-queue test.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BoundedSpscQueue
        extends AtomicReferenceArray
        implements BasicQueue {

    /**
     * The step is capped at 4096 unless a system property with this name gives another value.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong consumerIndex;
    public final int indexMask;
    public long lookAheadLimit;
    public final int lookAheadStep;
    public final AtomicLong producerIndex;

    public BoundedSpscQueue(int n) {
        // Rounds the size up to a power of two so masking can replace modulo; for example n = 10
        // gives 9, which has 28 leading zeros, so the length is 1 << 4 = 16, while n = 16 stays
        // 16.
        super(1 << (32 - Integer.numberOfLeadingZeros(n - 1)));
        indexMask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // The step is a quarter of the requested size, capped; for example n = 10 gives 2, and n =
        // 100000 gives 25000, which becomes 4096.
        lookAheadStep = Math.min(n / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final void clear() {
        // Drains by polling, and goes on while the indexes still differ, so the loop ends only
        // once they meet.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final boolean offer(Object obj) {
        boolean accepted;
        if (obj != null) {
            AtomicLong producer = producerIndex;
            long index = producer.get();
            int offset = (int) index & indexMask;
            // Offers below lookAheadLimit skip every check, because an earlier look-ahead already
            // found the slots up to the limit free.
            if (index >= lookAheadLimit) {
                int step = lookAheadStep;
                // Look ahead so the full check is only needed once per step
                Object ahead = get((int) (step + index) & indexMask);
                // The consumer frees slots in order, so an empty slot step positions ahead means
                // the slots before it are free too; for example, step 4 at index 10 checks slot
                // 14, and if it is null, offers at 10 to 13 run without checks.
                if (ahead == null) {
                    lookAheadLimit = step + index;
                } else {
                    // When the slot ahead is taken, only the producer's own slot decides; if it
                    // still holds an element, the ring is full and the offer fails.
                    Object slot = get(offset);
                    if (slot != null) {
                        return false;
                    }
                }
            }
            // The element is stored before the index moves, so isEmpty never reports an element
            // that poll cannot yet read.
            lazySet(offset, obj);
            producer.lazySet(index + 1);
            accepted = true;
        }
        else {
            // Null is refused because a null slot is what marks free space in both offer and poll.
            ErrorReporter.nullValue("Null is not a valid element");
            accepted = false;
        }
        return accepted;
    }

    @Override
    public final Object poll() {
        AtomicLong consumer = consumerIndex;
        long index = consumer.get();
        int offset = (int) index & indexMask;
        Object element = get(offset);
        // An empty slot at the consumer index means nothing is waiting.
        if (element == null) {
            return null;
        }
        consumer.lazySet(index + 1);
        // Clearing the slot is what lets the producer reuse it, and that clearing is also what
        // makes the look-ahead test valid.
        lazySet(offset, null);
        return element;
    }
}
