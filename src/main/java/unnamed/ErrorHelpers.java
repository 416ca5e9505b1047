package unnamed;

/** Failure helpers R8 merged into one class: each throws. */
public final class ErrorHelpers {
    private ErrorHelpers() {
    }

    /** A wrong array size: the message followed by the size found. */
    public static void throwWrongSize(int actual, String message) {
        throw new IllegalArgumentException(message + actual);
    }
}
