/*
 * Makes BasePool's acquire and release thread-safe by running each under one private lock, so
 * callers on different threads never change the pool at the same time. Results are passed back
 * from BasePool unchanged.
 */
package unnamed;

public final class SynchronizedPool extends BasePool {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
