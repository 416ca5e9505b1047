package unnamed;

/** Failures of code paths that must not be reached. */
public final class Errors {
    private Errors() {
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
