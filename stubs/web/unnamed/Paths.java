package unnamed;

/** Stands in for Compose's Path factory. */
public final class Paths {
    private Paths() {
    }

    public static PathHandle create() {
        return new PathHandle();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
