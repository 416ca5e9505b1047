/*
 * Queues tasks without locks by chaining fixed-capacity QueueNode segments, with the current
 * segment kept in one volatile field that Unsafe compare-and-swap updates. Each operation reads
 * the current node and works on it. When the node cannot serve the call (offer gives 1, close
 * gives false, poll gives FROZEN), the operation fetches the node's successor, tries to move the
 * field to it, and retries on the new node.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeQueue {

	/**
	 * Field offset of _cur$volatile, computed once when the class is initialized.
	 */
	public static final long offset;

	@SuppressWarnings("unused")
	private volatile Object _cur$volatile = new QueueNode(8, false);

	static {
		try {
			offset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
		} catch (Throwable error) {
			// The generic rethrow lets a checked reflection exception leave the static initializer
			// unwrapped; any failure aborts class initialization.
			throw rethrow(error);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

	public LockFreeQueue() {}

	public final boolean addTask(Runnable task) {
		while (true) {
			Unsafe unsafe = UnsafeHolder.UNSAFE;
			QueueNode currentQueue = (QueueNode) unsafe.getObjectVolatile(this, offset);
			// Result codes from offer: 0 means stored, so return true; 1 means this node takes no
			// more, so advance and retry; 2 means return false.
			switch (currentQueue.offer(task)) {
				case 0:
					return true;
				case 1:
					QueueNode nextQueue = currentQueue.next();
					do {
					} while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, offset, currentQueue, nextQueue) && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == currentQueue);
					break;
				case 2:
					return false;
				default:
			}
		}
	}

	public final void clearQueue() {
		while (true) {
			QueueNode currentQueue = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, offset);
			// Stops only when the current node reports it is closed; otherwise the queue moves to
			// the successor and tries again.
			if (currentQueue.close()) {
				return;
			}

			QueueNode nextQueue = currentQueue.next();
			do {
			} while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, offset, currentQueue, nextQueue) && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == currentQueue);
		}
	}

	public final int size() {
		// Reads only the current node's state, so tasks in successor nodes are not counted.
		// Masking the difference to 30 bits keeps it non-negative after wraparound: head
		// 0x3ffffffe and tail 1 give 3.
		long state = UnsafeHolder.UNSAFE.getLongVolatile(
				(QueueNode)UnsafeHolder.UNSAFE.getObjectVolatile(this, offset), QueueNode.STATE_OFFSET);
		// Tail index sits in bits 30..59, head index in bits 0..29.
		return 0x3fffffff & ((int) ((state & 0xfffffffc0000000L) >> 30) - (int) (state & 0x3fffffffL));
	}

	public final Object removeFirstTask() {
		while (true) {
			QueueNode currentQueue = (QueueNode) UnsafeHolder.UNSAFE.getObjectVolatile(this, offset);
			Object task = currentQueue.poll();
			// FROZEN is the only value that triggers an advance; any other value, including null,
			// is returned as is.
			if (task != QueueNode.FROZEN) {
				return task;
			}

			QueueNode nextQueue = currentQueue.next();
			do {
			} while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, offset, currentQueue, nextQueue) && UnsafeHolder.UNSAFE.getObjectVolatile(this, offset) == currentQueue);
		}
	}
}
