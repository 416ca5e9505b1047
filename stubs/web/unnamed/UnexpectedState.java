package unnamed;

/** Stand-in for a DataStore state of no known kind (the cache reports it as a DataStore bug). */
public final class UnexpectedState extends StoreState {
    public UnexpectedState(int version) {
        super(version);
    }
}
