package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for the ads SDK's AdOverlayInfoParcel (an internal of the SDK, not public API): what the
 * SDK's overlay activity is started with. The SDK is not in the build.
 */
public final class AdOverlayInfoParcel {
    public static final Object CREATOR = null;

    public final Object listener;
    public final Object webView;
    public final int orientation;
    public final Object client;
    public final String adUnitId;
    public final Object settings;
    public final String rewardLabel;
    public final String rewardValue;
    public final String requestAdUnitId;
    public final Object onDismissed;
    public final Object overlayListener;
    public final String requestToken;

    public AdOverlayInfoParcel(Object listener, Object webView, int orientation, Object client, String adUnitId, Object settings,
            String rewardLabel, String rewardValue, String requestAdUnitId, Object onDismissed, Object overlayListener, String requestToken) {
        this.listener = listener;
        this.webView = webView;
        this.orientation = orientation;
        this.client = client;
        this.adUnitId = adUnitId;
        this.settings = settings;
        this.rewardLabel = rewardLabel;
        this.rewardValue = rewardValue;
        this.requestAdUnitId = requestAdUnitId;
        this.onDismissed = onDismissed;
        this.overlayListener = overlayListener;
        this.requestToken = requestToken;
    }
}
