package unnamed;

/**
 * Stand-in for the ads SDK's component lookup (an SDK internal; the SDK is not in the build): the
 * component a holder provides.
 */
public final class Components {
    private Components() {
    }

    public static Object resolve(Object holder) {
        throw new UnsupportedOperationException("The ads SDK is not in the build");
    }
}
