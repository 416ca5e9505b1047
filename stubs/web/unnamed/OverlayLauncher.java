package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Stand-in for the ads SDK's launcher of its ad overlay activity (an SDK internal; the SDK is not in
 * the build, so there is no overlay activity to start).
 */
public final class OverlayLauncher {
    private OverlayLauncher() {
    }

    public static void launch(Context context, AdOverlayInfoParcel info, boolean allowFallback, Object callback) {
        throw new UnsupportedOperationException("The ads SDK's overlay is not in the build");
    }
}
