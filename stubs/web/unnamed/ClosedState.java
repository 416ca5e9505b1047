package unnamed;

/** Stand-in for DataStore's state once its scope is closed (its internal Final). */
public final class ClosedState extends StoreState {
    public final Throwable finalException;

    public ClosedState(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
