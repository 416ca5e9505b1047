package unnamed;

/** Stand-in for a library-internal shared constant: the empty long array new buffers start with. */
public final class LongArrayConstants {
    public static final long[] DEFAULT = new long[0];

    private LongArrayConstants() {
    }
}
