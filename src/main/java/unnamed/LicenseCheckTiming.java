package unnamed;

/**
 * When the running licence check started and ended (0 while it runs). One instance for the
 * process: the check restarts the window, its result closes it, and the widget refresh skips an
 * update while a check closed within the last ten minutes.
 */
public final class LicenseCheckTiming {
    public static final LicenseCheckTiming instance = new LicenseCheckTiming();

    public volatile long startMillis;
    public volatile long endMillis;

    private LicenseCheckTiming() {
    }
}
