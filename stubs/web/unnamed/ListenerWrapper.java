package unnamed;

/** Stand-in for a library's holder of one listener (a ValueSupplier2 role). */
public final class ListenerWrapper {
    public final ValueSupplier2 listener;

    public ListenerWrapper(ValueSupplier2 listener) {
        this.listener = listener;
    }
}
