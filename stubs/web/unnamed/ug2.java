package unnamed;

/** Stand-in for the shaded Play services Preconditions (a shrinker-merged static helper). */
public final class ug2 {
    private ug2() {
    }

    /** checkNotNull. */
    public static <T> T n(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** checkNotEmpty for a string. */
    public static String k(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** checkArgument with a message. */
    public static void f(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkArgument with a formatted message. */
    public static void h(boolean valid, String format, Object... args) {
        if (!valid) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
