package unnamed;

/** Stand-in for a library-internal pending item held by a {@link PendingItemRegistry}; identity only. */
public final class PendingItem {
}
