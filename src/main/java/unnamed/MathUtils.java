package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    /** An analytics event name: letters, digits and '_' only (others become '_'), at most 40 characters. */
    public static String toEventName(String name) {
        String s = name.replaceAll("[^A-Za-z0-9_]", "_");
        return s.length() > 40 ? s.substring(0, 40) : s;
    }

    /** Kotlin's roundToInt: the nearest int, halves up; NaN cannot be rounded. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** dp in pixels on the context's display (material's ViewUtils.dpToPx). */
    public static float dpToPx(android.content.Context context, int dp) {
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
