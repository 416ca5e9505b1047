package unnamed;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the SDK's default clock (a).
 */
public final class hk0 {
    public static final hk0 a = new hk0();

    public long now() {
        return System.currentTimeMillis();
    }
}
