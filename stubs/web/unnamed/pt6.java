package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the provider of the clock that the
 * consent observer registry reads.
 */
public final class pt6 implements javax.inject.Provider {
    private final javax.inject.Provider clock;

    public pt6(javax.inject.Provider clock, javax.inject.Provider service) {
        this.clock = clock;
    }

    @Override
    public Object get() {
        return clock.get();
    }
}
