package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the static helpers (Util) of the ExoPlayer copy inside the ads SDK: time unit
 * conversions, PCM encoding checks, rounding division, binary search and language tags.
 */
public final class PcmFormats {
    public static final String TAG = "AudioTrack";
    /** The device label ExoPlayer logs with (manufacturer and model). */
    public static final String label = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;

    private PcmFormats() {
    }

    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long framesToUs(int sampleRate, long frameCount) {
        return scaleLargeValue(frameCount, 1000000L, sampleRate, RoundingMode.FLOOR);
    }

    public static long mediaDurationForPlayout(float speed, long playoutDurationUs) {
        return speed == 1.0F ? playoutDurationUs : Math.round((double) playoutDurationUs * speed);
    }

    /** value * multiplier / divisor without overflow, rounded as asked. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return new BigDecimal(BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier)))
                .divide(new BigDecimal(divisor), 0, mode).longValueExact();
    }

    public static long divideRounded(long value, long multiplier, long divisor, RoundingMode mode) {
        return scaleLargeValue(value, multiplier, divisor, mode);
    }

    /** Integer PCM encodings: 8, 16, 24 and 32 bit, big- or little-endian, and float. */
    public static boolean isLinearPcm(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21 || encoding == 1342177280
                || encoding == 22 || encoding == 1610612736 || encoding == 4;
    }

    public static boolean isSupportedEncoding(int encoding) {
        return isLinearPcm(encoding);
    }

    /** The index of the last element not above value (with inclusive), or -1 / 0 as ExoPlayer does. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** A language tag in lower case with '_' replaced by '-', or null for null. */
    public static String normalize(String language) {
        if (language == null) {
            return null;
        }
        return language.replace('_', '-').toLowerCase(Locale.US);
    }
}
