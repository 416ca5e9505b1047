/*
 * Stand-in for Compose's FontScaleConverterFactory and its table converter (the Compose UI copy in
 * the web; Compose for Android is not in the build). From font scale 1.03 up, text sizes scale
 * non-linearly: large text grows less than small text. Tables hold the dp of common sp sizes at the
 * scales in values; a scale between two tables blends them, a scale past the last one is linear.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class SpDpConverterTable implements SpDpConverter {
    /** The font scales that have their own table. */
    public static final float[] values = {1.15f, 1.3f, 1.5f, 1.8f, 2f};

    private static final float[] COMMON_SP = {8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f};
    private static final float[][] TABLES = {
            {9.2f, 11.5f, 13.8f, 16.4f, 19.8f, 21.8f, 25.2f, 30f, 100f},
            {10.4f, 13f, 15.6f, 18.8f, 21.6f, 23.6f, 26.4f, 30f, 100f},
            {12f, 15f, 18f, 22f, 24f, 26f, 28f, 30f, 100f},
            {14.4f, 18f, 21.6f, 24.4f, 27.6f, 30.8f, 32.8f, 34.8f, 100f},
            {16f, 20f, 24f, 26f, 30f, 34f, 36f, 38f, 100f},
    };
    private static final float MIN_NON_LINEAR_SCALE = 1.03f;
    private static final Map<Float, SpDpConverter> CACHE = new HashMap<>();

    private final float[] fromSp;
    private final float[] toDp;

    public SpDpConverterTable(float[] fromSp, float[] toDp) {
        this.fromSp = fromSp;
        this.toDp = toDp;
    }

    /** The converter of a font scale, or null below 1.03 where scaling stays linear. */
    public static synchronized SpDpConverter forScale(float fontScale) {
        if (fontScale < MIN_NON_LINEAR_SCALE) {
            return null;
        }
        SpDpConverter cached = CACHE.get(fontScale);
        if (cached != null) {
            return cached;
        }
        SpDpConverter converter;
        int index = Arrays.binarySearch(values, fontScale);
        if (index >= 0) {
            converter = new SpDpConverterTable(COMMON_SP, TABLES[index]);
        } else {
            int higher = -(index + 1);
            int lower = higher - 1;
            if (higher >= values.length) {
                converter = new SpDpConverterTable(new float[] {1f}, new float[] {fontScale});
            } else {
                float startScale = lower < 0 ? 1f : values[lower];
                SpDpConverterTable start = lower < 0
                        ? new SpDpConverterTable(COMMON_SP, COMMON_SP)
                        : new SpDpConverterTable(COMMON_SP, TABLES[lower]);
                SpDpConverterTable end = new SpDpConverterTable(COMMON_SP, TABLES[higher]);
                float fraction = constrain((fontScale - startScale) / (values[higher] - startScale));
                float[] dp = new float[COMMON_SP.length];
                for (int i = 0; i < COMMON_SP.length; i++) {
                    float startDp = start.convertSpToDp(COMMON_SP[i]);
                    float endDp = end.convertSpToDp(COMMON_SP[i]);
                    dp[i] = startDp + (endDp - startDp) * fraction;
                }
                converter = new SpDpConverterTable(COMMON_SP, dp);
            }
        }
        CACHE.put(fontScale, converter);
        return converter;
    }

    @Override
    public float convertSpToDp(float sp) {
        return lookup(fromSp, toDp, sp);
    }

    @Override
    public float convertDpToSp(float dp) {
        return lookup(toDp, fromSp, dp);
    }

    /** Maps value through the table by linear pieces; past the last point the last ratio holds. */
    private static float lookup(float[] source, float[] target, float value) {
        float positive = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(source, positive);
        if (index >= 0) {
            return sign * target[index];
        }
        int lower = -(index + 1) - 1;
        float startSource;
        float endSource;
        float startTarget;
        float endTarget;
        if (lower >= source.length - 1) {
            float lastSource = source[source.length - 1];
            if (lastSource == 0f) {
                return 0f;
            }
            return value * (target[target.length - 1] / lastSource);
        } else if (lower == -1) {
            startSource = 0f;
            startTarget = 0f;
            endSource = source[0];
            endTarget = target[0];
        } else {
            startSource = source[lower];
            endSource = source[lower + 1];
            startTarget = target[lower];
            endTarget = target[lower + 1];
        }
        float fraction = constrain((positive - startSource) / (endSource - startSource));
        return sign * (startTarget + (endTarget - startTarget) * fraction);
    }

    private static float constrain(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }
}
