package unnamed;

/** Stands in for Compose's comparison of packed values. */
public final class PackedValues {
    private PackedValues() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
