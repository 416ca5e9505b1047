/*
 * Reacts to a load notification from a ServiceClient in one of two ways: it waits for the client's
 * two pending tasks, or, when a web view already exists, it runs work on the chosen element.
 * notifyLoaded does nothing unless the options' enabled flag is set. If there is no web view, a
 * primary task is present and the WAIT_FOR_ASSETS flag is on, it joins the primary and secondary
 * tasks into one CombinedFuture. It then attaches a callback that runs on callbackExecutor. If a
 * web view exists, it runs an ElementRunnable on executor instead.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdSignalTask implements LoadedListener {
    public final ServiceClient nativeAd;
    public final NativeAdConfig nativeAdOptions;
    public final Executor executor;
    public final TaskExecutor callbackExecutor;

    public AdSignalTask(ServiceClient nativeAd, NativeAdConfig nativeAdOptions, Executor executor, TaskExecutor callbackExecutor) {
        super();
        this.nativeAd = nativeAd;
        this.nativeAdOptions = nativeAdOptions;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final void notifyLoaded() {
        if (this.nativeAdOptions.enabled) {
            ServiceClient ad = this.nativeAd;
            AdWebView webView = ad.getWebView();
            if (webView == null) {
                ListenableTask pending;
                synchronized (ad) {
                    pending = ad.primaryTask;
                }
                if (pending != null && (Boolean) ClientSingletons.INSTANCE.flags.get(ConfigKeys.WAIT_FOR_ASSETS)) {
                    ListenableTask primary;
                    synchronized (ad) {
                        primary = ad.primaryTask;
                    }
                    SettableTask secondary;
                    synchronized (ad) {
                        secondary = ad.secondaryTask;
                    }
                    // When either task is missing, nothing is scheduled and the method still
                    // returns below.
                    if (primary != null && secondary != null) {
                        ListenableTask[] tasks = {primary, secondary};
                        ListenableFutureBase combined = new CombinedFuture(FixedList.copyOf(tasks), false);
                        IndexedRunnable onLoaded = new IndexedRunnable(this, (byte) 20);
                        TaskExecutor callbackExecutor = this.callbackExecutor;
                        combined.addListener(new TrampolineCallback(combined, onLoaded, (byte) 0), callbackExecutor);
                    }
                    // Returning here skips the element branch; with a null web view that branch
                    // would do nothing anyway.
                    return;
                }
            }
            if (webView != null) {
                NativeAdElement element = ad.getPrimaryElement();
                NativeAdElement fallback = ad.getSecondaryElement();
                // Falls back to the secondary element when there is no primary one; if both are
                // null, nothing is scheduled.
                if (element == null) {
                    element = fallback;
                }
                if (element != null) {
                    this.executor.execute(new ElementRunnable(element, (byte) 5));
                }
            }
        }
    }
}
