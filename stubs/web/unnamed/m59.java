package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  dagger DoubleCheck copy (a(p) wraps a
 * provider so zzb() builds its value once).
 */
public final class m59 implements javax.inject.Provider {
    private final javax.inject.Provider provider;
    private Object value;
    private boolean built;

    private m59(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static m59 a(javax.inject.Provider provider) {
        return new m59(provider);
    }

    public synchronized Object zzb() {
        if (!built) {
            value = provider.get();
            built = true;
        }
        return value;
    }

    @Override
    public Object get() {
        return zzb();
    }
}
