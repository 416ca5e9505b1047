package unnamed;

/** Stand-in for the library-internal key of a {@link LinkedEntry}. */
public final class EntryKey {
    public final Object value;

    public EntryKey(Object value) {
        this.value = value;
    }
}
