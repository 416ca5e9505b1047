package unnamed;

/** Stand-in for a library-internal handle that removes items from its {@link PendingItemRegistry}. */
public final class PendingItemHandle {
    public final PendingItemRegistry registry;

    public PendingItemHandle(PendingItemRegistry registry) {
        this.registry = registry;
    }
}
