package unnamed;

/** Stand-in for Compose's emptyThreadMap (compose is not in the build): the map a SnapshotThreadLocal starts with. */
public final class ThreadValueMaps {
    public static final ThreadValueMap INITIAL = new ThreadValueMap(0, new long[0], new Object[0]);

    private ThreadValueMaps() {
    }
}
