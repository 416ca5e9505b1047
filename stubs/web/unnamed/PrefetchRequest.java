package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): one prefetch request: the item index, its constraints and callback. */
public final class PrefetchRequest extends PrefetchToken {
    public final HandleProvider handleProvider;
    public final int index;
    public final PrefetchStats stats;
    public final PrefetchItemCallback callback;
    public ConstraintsValue constraints;

    public PrefetchRequest(HandleProvider handleProvider, int index, PrefetchStats stats, PrefetchItemCallback callback) {
        this.handleProvider = handleProvider;
        this.index = index;
        this.stats = stats;
        this.callback = callback;
    }
}
