package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the prefetch state: its handle provider (null until attached) and timing stats. */
public class PrefetchController {
    public HandleProvider handleProvider;
    public PrefetchStats stats = new PrefetchStats();
}
