package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  dagger InstanceFactory copy (a(v)
 * wraps an instance as a provider).
 */
public final class o59 implements javax.inject.Provider {
    private final Object instance;

    private o59(Object instance) {
        this.instance = instance;
    }

    public static o59 a(Object instance) {
        return new o59(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
