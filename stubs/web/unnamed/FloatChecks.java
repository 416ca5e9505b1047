/* Stand-in for Compose foundation's float helpers (the Compose copy in the web). */
package unnamed;

public final class FloatChecks {
    private FloatChecks() {
    }

    /** True for a distance under half a pixel, which scrolling treats as none. */
    public static boolean isNegligible(float value) {
        return Math.abs(value) < 0.5f;
    }
}
