package unnamed;

/** Stand-in for the ads SDK's remote load listener: forwards the service's answer to the app's tracker. */
public final class AdLoadCallback {
    public final AdEventTracker tracker;
    public final String adUnitId;

    public AdLoadCallback(AdEventTracker tracker, String adUnitId) {
        this.tracker = tracker;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded() {
        tracker.onLoaded(adUnitId);
    }

    public void onAdFailedToLoad(int errorCode) {
        tracker.onFailed(adUnitId, errorCode);
    }
}
