/*
 * Memoizing wrapper that calls a delegate provider once and caches its result for all later calls.
 */
package unnamed;

public final class DoubleCheckProvider implements InstanceProvider {
    /**
     * Sentinel for "not yet computed", so a null result from the delegate is cached like any other
     * value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider delegate;
    public volatile Object instance;

    public static DoubleCheckProvider provider(BaseProvider baseProvider) {
        // An existing DoubleCheckProvider is returned as is, so it is never wrapped twice.
        if ((Object) baseProvider instanceof DoubleCheckProvider) {
            return (DoubleCheckProvider) (Object) baseProvider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.delegate = baseProvider;
        return doubleCheckProvider;
    }

    // Double-checked locking: the delegate is invoked at most once
    @Override // unnamed.InstanceProvider
    public final Object get() {
        // Once a value is cached, the volatile read returns it without taking the lock.
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = delegate.get();
                    // If the delegate reentered this provider on the same thread, the reentrant
                    // lock let that inner call store a value; a different value here signals a
                    // cycle.
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The delegate is dropped once the value is stored, so it can be garbage
                    // collected.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
