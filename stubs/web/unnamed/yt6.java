package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the factory of the consent observer
 * registry.
 */
public final class yt6 implements javax.inject.Provider {
    public yt6(javax.inject.Provider context, javax.inject.Provider clock, byte kind) {
    }

    @Override
    public Object get() {
        return new xt6();
    }
}
