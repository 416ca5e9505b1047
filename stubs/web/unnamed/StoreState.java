package unnamed;

/**
 * Stand-in for DataStore's cached state (androidx.datastore.core's internal State): the version
 * of the data it holds; the kinds are {@link UnsetState}, {@link LoadedState},
 * {@link ReadFailedState}, {@link ClosedState} and {@link UnexpectedState}. Read by the merged
 * TypedAdapter (kind 7, the in-memory cache).
 */
public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
