package unnamed;

import android.os.Build;

/**
 * Stand-in for the ads SDK's media player copy's device summary (ExoPlayer's
 * Util.DEVICE_DEBUG_INFO): device, model, manufacturer and SDK level.
 */
public final class BuildInfo {
    public static final String deviceSummary =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
