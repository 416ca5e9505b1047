package unnamed;

/** Stands in for Compose's equality of packed values (colours, sizes): equal bits. */
public final class ValueEquality {
    private ValueEquality() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
