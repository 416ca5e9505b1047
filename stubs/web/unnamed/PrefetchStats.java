package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the averaged composition and measure times that decide whether a request fits a frame. */
public final class PrefetchStats {
    public long compositionTimeNanos;
    public long measureTimeNanos;
}
