package unnamed;

/** Stand-in for the ads SDK's app-side load listener: told whether a load succeeded. */
public interface AdEventTracker {
    void onLoaded(String adUnitId);

    void onFailed(String adUnitId, int errorCode);
}
