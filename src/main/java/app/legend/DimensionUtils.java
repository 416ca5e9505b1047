package app.legend;

import android.content.res.Resources;

/**
 * Converts density-independent sizes with the display density of the device.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
