/*
 * Stand-in for the ads SDK's task that creates the remote ad manager (the loader of one ad unit's
 * full-screen ads) in Play services (play-services-ads is not served). build gives the remote
 * loader, or null when no ads module is there, as on this machine: the caller then loads nothing.
 */
package unnamed;

import android.content.Context;

public final class AdManagerCreationTask {
    public final AdsLoaderFactory factory;
    public final Context context;
    public final AdRequestSettings settings;
    public final String adUnitId;
    public final RequestInterceptor interceptor;

    public AdManagerCreationTask(AdsLoaderFactory factory, Context context, AdRequestSettings settings, String adUnitId,
            RequestInterceptor interceptor) {
        this.factory = factory;
        this.context = context;
        this.settings = settings;
        this.adUnitId = adUnitId;
        this.interceptor = interceptor;
    }

    public Object build(Context context, boolean remoteOnly) {
        DebugLog.logMessage("No ads module for " + adUnitId);
        return null;
    }
}
