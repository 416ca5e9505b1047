package unnamed;

/** Stand-in for the library-internal empty tail of a {@link LinkedEntry} chain. */
public final class NoEntries {
    public static final NoEntries INSTANCE = new NoEntries();

    private NoEntries() {
    }
}
