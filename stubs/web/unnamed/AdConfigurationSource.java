package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's full-screen ad (an internal of the SDK, not public API): its request
 * settings and showing it over the app. The SDK's classes are not in the build.
 */
public interface AdConfigurationSource {
    Object getSettings();

    void showOverlay(boolean immersive, Context context, DelayedTimeoutScheduler onAdDismissed);
}
