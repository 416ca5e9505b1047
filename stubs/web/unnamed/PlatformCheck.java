package unnamed;

/** Stand-in for Tink's internals (tink is not in the build): Util.isAndroid: whether the JVM is Android's. */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isAndroid() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}
