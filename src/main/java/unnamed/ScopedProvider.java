/*
 * Wraps a Provider so the first object its get produces is cached and returned by every later
 * call. It checks the volatile field outside a lock, then checks again inside the lock before
 * calling the delegate.
 */
package unnamed;

public final class ScopedProvider implements Provider
{

    public static final Object UNINITIALIZED;
    public volatile Object instance;
    public volatile Provider delegate;

    static {
        UNINITIALIZED = new Object();
    }


    /**
     * An already scoped provider is returned as it is, so wrapping twice adds no extra layer.
     */
    public final static Provider Companion(final Provider provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        final ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = ScopedProvider.UNINITIALIZED;
        scopedProvider.delegate = provider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        if (instance == ScopedProvider.UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == ScopedProvider.UNINITIALIZED) {
                    instance = this.delegate.get();
                    final Object current = this.instance;
                    // A recursive get from inside the delegate may already have stored a value; a
                    // different object means two instances were made, and that is rejected.
                    // Afterwards the delegate is cleared so it can be collected.
                    if (current != ScopedProvider.UNINITIALIZED && current != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    this.delegate = null;
                }
            }
            return instance;
        }
        return instance;
    }

    public ScopedProvider() {
        super();
    }
}
