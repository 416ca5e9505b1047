/*
 * Lazy, thread-safe wrapper that calls its delegate once and caches the result using
 * double-checked locking.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueSupplier {
    public final transient ArrayListSupplier lock = new ArrayListSupplier();
    public final ValueSupplier delegate;
    /**
     * Volatile and written after value, so a thread that reads true also sees the cached value.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    /**
     * The lock is transient, so it would be null after deserialization. A fresh instance gets a
     * new lock and an empty cache, which means the delegate runs again.
     */
    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    @Override
    public final Object get() {
        // After the first call, the lock is skipped. The second check inside the lock stops two
        // racing threads from both calling the delegate. A null result is cached too.
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        // Before the first get the description shows the delegate, and afterwards the cached
        // value. For example, Suppliers.memoize(<supplier that returned 42>).
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        } else {
            obj = this.delegate;
        }
        String description = obj.toString();
        StringBuilder result = new StringBuilder(description.length() + 19);
        result.append("Suppliers.memoize(");
        result.append(description);
        result.append(")");
        return result.toString();
    }
}
