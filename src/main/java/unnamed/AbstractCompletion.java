/*
 * A completion node that lives either directly in a Completer's state or in the job's node list,
 * and detaches itself when disposed. When the node itself is the job state, it acts as an
 * Incomplete that reports active and has no list. dispose chooses its removal path from the job's
 * current state. It uses Unsafe compare-and-swap on either the job's state field or this node's
 * next link, and it rereads and retries whenever a concurrent change wins the race.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class AbstractCompletion extends LinkedListNode implements DisposableHandle, Incomplete {
    public Completer job;

    /**
     * job is assigned after construction, so it must be set before any call. A null job is handed
     * by name to KindBase.throwUninitializedProperty instead of being returned.
     */
    public final Completer getJob() {
        Completer job = this.job;
        if(job == null) {
            KindBase.throwUninitializedProperty("job");
            throw null;
        }
        return job;
    }

    public boolean isOnCancelling() {
        return false;
    }

    // Detaches this node either from the job's state or from the job's node list.
    @Override
    public final void dispose() {
        Completer job = this.getJob();
        while(true) {
            Object state = job.getState();
            if(!(state instanceof AbstractCompletion)) {
                // Another completion in the state means this node is not stored there. A state
                // that carries a list means the node may be linked in that list. Any other state
                // leaves nothing to detach.
                if(state instanceof Incomplete && ((Incomplete)state).getList() != null) {
                    while(true) {
                        Object next = this.getNext();
                        // If next is already a RemovedNode, the swap below has already been done,
                        // so removal stops. A next link that points back at this node also ends
                        // removal with nothing changed.
                        if(next instanceof RemovedNode) {
                            return;
                        }
                        if(next == this) {
                            return;
                        }
                        next.getClass();
                        LinkedListNode node = (LinkedListNode)next;
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long removedOffset = LinkedListNode.REMOVED_REF_OFFSET;
                        // The RemovedNode wrapper for the successor is cached in a field of that
                        // successor. Each successor therefore gets one wrapper, created the first
                        // time it is needed.
                        RemovedNode removed = (RemovedNode)unsafe.getObjectVolatile(node, removedOffset);
                        if(removed == null) {
                            removed = new RemovedNode(node);
                            unsafe.putObjectVolatile(node, removedOffset, removed);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeHolder.UNSAFE;
                            nextOffset = LinkedListNode.NEXT_OFFSET;
                            // Swapping next for the wrapper unlinks this node, and correctPrev
                            // then repairs the successor's back link. A failed swap is retried
                            // while next is unchanged. If next has moved, the inner loop reads it
                            // again.
                            if(casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                                node.correctPrev();
                                return;
                            }
                        }
                        while(casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // The state is replaced with EMPTY_ACTIVE only when it is this very node. If that swap
            // loses to a concurrent change, the outer loop rereads the state.
            if(state != this) {
                return;
            }
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                stateOffset = Completer.STATE_OFFSET;
                if(unsafe.compareAndSwapObject(job, stateOffset, state, JobStates.EMPTY_ACTIVE)) {
                    return;
                }
            }
            while(unsafe.getObjectVolatile(job, stateOffset) == state);
        }
    }

    @Override
    public final NodeList getList() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public void invoke(Throwable cause) {
        throw null;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '@' + TypefaceLoader.identityHexString(this) + "[job@" + TypefaceLoader.identityHexString(this.getJob()) + ']';
    }
}
