package unnamed;

/** Stand-in for Compose's Snapshot.Companion (compose is not in the build): the current thread's snapshot and the non-observable section around a read. */
public final class Snapshots {
    private static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();

    private Snapshots() {
    }

    public static StateSnapshot current() {
        return CURRENT.get();
    }

    /** Enters a section whose reads are not observed; returns the snapshot to restore. */
    public static StateSnapshot enterNonObservable(StateSnapshot snapshot) {
        StateSnapshot previous = CURRENT.get();
        CURRENT.set(null);
        return previous;
    }

    public static void restore(StateSnapshot snapshot, StateSnapshot previous, ReadObserver readObserver) {
        CURRENT.set(previous);
    }
}
