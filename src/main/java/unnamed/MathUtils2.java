package unnamed;

/** Small numeric helpers of the app (Kotlin's roundToInt). */
public final class MathUtils2 {
    private MathUtils2() {
    }

    /** The nearest int, halves rounded up; NaN fails as Kotlin's roundToInt does. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
