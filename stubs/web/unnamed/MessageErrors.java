/* Stand-in for the shrinker's outlined "throw IllegalStateException(prefix + value + suffix)" helper. */
package unnamed;

public final class MessageErrors {
    private MessageErrors() {
    }

    public static void failWithMessage(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
