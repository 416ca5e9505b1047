package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): a queued request with its priority (1 urgent, 0 normal). */
public final class PrioritizedRequest {
    public final int priority;
    public final PrefetchRequest request;

    public PrioritizedRequest(int priority, PrefetchRequest request) {
        this.priority = priority;
        this.request = request;
    }
}
