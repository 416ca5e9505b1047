package unnamed;

/** Null checks of SDK-internal code: a null argument throws NullPointerException (with the message where given). */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T require(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
