package unnamed;

/** Stand-in for DataStore's state after a failed read (its internal ReadException). */
public final class ReadFailedState extends StoreState {
    public final Throwable readException;

    public ReadFailedState(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
