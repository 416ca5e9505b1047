package app.legend;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

/**
 * Converts density-independent sizes with the display density of the device.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** How long before [now] the time was, as words ("5 minutes ago"). */
    public static String formatRelativeTime(Context context, long time, long now) {
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
