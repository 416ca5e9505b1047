package unnamed;

import javax.inject.Provider;

/**
 * A lazily created dependency (Dagger's Lazy, as DoubleCheck makes it): the provider is asked
 * once, on the first get, and every later get answers the same instance.
 */
public final class LazyProvider<T> implements dagger.Lazy<T>, Provider<T> {
    private static final Object UNSET = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNSET;

    public LazyProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> LazyProvider<T> lazy(Provider<T> provider) {
        if (provider instanceof LazyProvider) {
            return (LazyProvider<T>) provider;
        }
        return new LazyProvider<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
