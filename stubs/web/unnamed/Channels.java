/* Stand-in for kotlinx's ChannelResult helpers: the closed marker and getOrNull. */
package unnamed;

public final class Channels {
    public static final Object CLOSED = new Object();

    private Channels() {
    }

    public static Object unwrapOrNull(Object result) {
        return result == CLOSED ? null : result;
    }
}
