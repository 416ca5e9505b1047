package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the lazy list state that schedules prefetches: its layout info state, prefetch state and urgency flag. */
public class LazyScrollState {
    public StateValue layoutInfoState;
    public PrefetchController prefetchState;
    public boolean urgentPrefetch;

    /** A snapshot state read with getValue(). */
    public interface StateValue {
        Object getValue();
    }
}
