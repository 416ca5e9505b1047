package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock shared by all instances created with the same name.
 */
public final class NamedLock {
	public static final MultiRoleHelper mapMonitor = new MultiRoleHelper((byte) 1);
	public static final LinkedHashMap<String, ReentrantLock> locks = new LinkedHashMap<>();
	public final BitmapShareCallback tracer;
	public final ReentrantLock lock;

	/**
	 * @param tag name of the lock.
	 */
	public NamedLock(final String tag, final boolean withTracer) {
		synchronized (mapMonitor) {
			ReentrantLock lock = locks.get(tag);
			if (lock == null) {
				lock = new ReentrantLock();
				locks.put(tag, lock);
			}
			this.lock = lock;
		}
		this.tracer = withTracer ? new BitmapShareCallback(tag) : null;
	}

}
