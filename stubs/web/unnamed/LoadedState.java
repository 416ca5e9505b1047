package unnamed;

/** Stand-in for DataStore's state holding read data (its internal Data): the value, its hash and version. */
public final class LoadedState extends StoreState {
    public final Object value;
    public final int hashCode;

    public LoadedState(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
