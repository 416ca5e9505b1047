/*
 * Walks a singly linked chain of segments that several threads may extend at once, reading next
 * links volatilely and appending by compare-and-swap through Unsafe; a next link equal to CLOSED
 * ends the walk.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ChannelSegments {

    public static final x71 CLOSED = new x71((byte) 8, "CLOSED", false);

    // Returns the first live segment with an id of at least the requested one, appending new segments as needed, or CLOSED.
    public static final Object findSegment(ListSegment start, long id, Function2 createSegment) {
        ListSegment segment = start;

        while (true) {
            ListSegment current = segment;
            while (true) {
                // A removed segment is passed over even if its id fits; for example, asking for id
                // 5 when 5 is removed returns segment 6.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                Object next = UnsafeHolder.UNSAFE.getObjectVolatile(current, LinkedNode.NEXT_OFFSET);
                if (next == CLOSED) {
                    return CLOSED;
                }
                segment = (ListSegment) (LinkedNode) next;
                if (segment != null) {
                    break;
                }

                // The tail is extended with the next consecutive id; for example, if 3 is the tail
                // and id 6 is wanted, segments 4, 5 and 6 are appended one by one.
                ListSegment newSegment = (ListSegment) createSegment.invoke(current.id + 1L, current);

                // A lost swap is retried only while next is still null; otherwise the inner loop
                // rereads next and walks onto the other thread's segment.
                do {
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(current, LinkedNode.NEXT_OFFSET, null, newSegment)) {
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = newSegment;
                        break;
                    }
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(current, LinkedNode.NEXT_OFFSET) == null);
            }
        }
    }
}
