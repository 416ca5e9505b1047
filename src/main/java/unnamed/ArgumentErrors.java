package unnamed;

/** Argument failures R8 merged into one helper class: each throws IllegalArgumentException. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    /** A wrong count: the message followed by the count found. */
    public static void fail(int actual, String message) {
        throw new IllegalArgumentException(message + actual);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
