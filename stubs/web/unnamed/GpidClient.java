/*
 * Stand-in for the ads SDK's vendor GPID client: its settings, the cached id's state read from the
 * vendor preferences, the service connector, metrics and touch signal source.
 */
package unnamed;

import android.content.Context;

public final class GpidClient {
    public final DelayedTaskScheduler finisher;
    public final boolean cancelOnTimeout;
    public final MetricsRecorder metrics = new MetricsRecorder();
    public final long lastFetchTime;
    public final boolean hasCachedId;
    public final long cacheLifetimeMillis;
    public final long shortTimeoutMillis;
    public final long timeoutMillis;
    public final ServiceConnector connector = new ServiceConnector();
    public final CachingProvider cachedIdProvider;
    public final TouchSignalSource touchSource = new TouchSignalSource(metrics);

    public GpidClient(Context context, DelayedTaskScheduler finisher, GpidOptions options) {
        VendorPreferences preferences = (VendorPreferences) DispatchHolder.getInstance(context).target;
        this.finisher = finisher;
        this.cancelOnTimeout = options.cancelOnTimeout;
        this.cacheLifetimeMillis = options.cacheLifetimeMillis;
        this.shortTimeoutMillis = options.shortTimeoutMillis;
        this.timeoutMillis = options.timeoutMillis;
        this.hasCachedId = preferences.getString("vendor_scoped_gpid_v2_id") != null;
        this.lastFetchTime = preferences.getLong("vendor_scoped_gpid_v2_creation_time");
        this.cachedIdProvider = new CachingProvider(() -> new CachedIdStore(preferences));
    }
}
