package unnamed;

/**
 * Stand-in for androidx.collection's ScatterMap internals (the served collection artifact
 * predates ScatterMap): a is EmptyGroup, the metadata of a map with no slots.
 */
public final class as3 {
    public static final long[] a = {0x80808080808080FFL, -1L};

    private as3() {
    }
}
