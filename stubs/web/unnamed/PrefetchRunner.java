package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): a prefetch scheduler. */
public interface PrefetchRunner {
    void schedule(PrefetchRequest request);
}
