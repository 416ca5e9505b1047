package unnamed;

/**
 * Stand-in for the ads SDK's failure report of a native loader: kind 0 an ad unit id was missing,
 * kind 1 the app id was missing. Reported on the background executor.
 */
public final class AdFailure implements Runnable {
    public final SearchFilterSheet loader;
    public final byte kind;

    public AdFailure(SearchFilterSheet loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        DebugLog.logError(kind == 1 ? "Ad load failed: app ID is missing" : "Ad load failed: ad unit ID is missing");
    }
}
