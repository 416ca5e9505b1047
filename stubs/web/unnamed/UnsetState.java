package unnamed;

/** Stand-in for DataStore's state before the first read (its internal UnInitialized). */
public final class UnsetState extends StoreState {
    public static final UnsetState INSTANCE = new UnsetState();

    private UnsetState() {
        super(-1);
    }
}
