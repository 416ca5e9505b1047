package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the factory of the consent
 * service's clock (from the clock, context holder and service providers).
 */
public final class ot6 implements javax.inject.Provider {
    private final javax.inject.Provider clock;

    public ot6(javax.inject.Provider clock, javax.inject.Provider holder, javax.inject.Provider service, byte kind) {
        this.clock = clock;
    }

    @Override
    public Object get() {
        return clock.get();
    }
}
