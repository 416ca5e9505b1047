/*
 * Measures a tracked time span and reports it into a signal map, together with a pending value
 * that is handed over once. Every event hook moves endTimeMillis to the current time while
 * isTracking is set. reportTimings then writes the span and the pending value, and resets the
 * pending value to -1. All fields that change are read and written under this object's lock, and
 * scheduleUpdate runs a tracker task on the executor only on API 30 and above.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnUsageTracker implements SignalSource, BackgroundTask {
    public static final String[] VPN_APP_OPS;
    public final Context context;
    public final ExecutorService executor;
    public long startTimeMillis = 0L;
    public long endTimeMillis = 0L;
    /**
     * -1 means nothing is pending, and reportTimings restores it after each read.
     */
    public long pendingValue = -1L;
    public boolean isTracking = false;

    static {
        VPN_APP_OPS = new String[] { "android:establish_vpn_service", "android:establish_vpn_manager" };
    }

    public VpnUsageTracker(final Context context, final ExecutorService executor, final String[] array) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final void onBeforeEvent(final HashMap hashMap) {
        updateEndTime();
    }

    @Override
    public final void reportTimings(final HashMap hashMap) {
        updateEndTime();
        long duration;
        synchronized (this) {
            if (isTracking) {
                // For example, a start of 1000 and a just-updated end of 4000 report 3000. When
                // not tracking, -1 is reported.
                duration = endTimeMillis - startTimeMillis;
            }
            else {
                duration = -1L;
            }
        }
        hashMap.put("", Long.valueOf(duration));
        long pending;
        // This read takes the lock a second time, so the span and the pending value are not one
        // atomic snapshot.
        synchronized (this) {
            pending = this.pendingValue;
            this.pendingValue = -1L;
        }
        hashMap.put("", Long.valueOf(pending));
    }

    @Override
    public final void onViewEvent(final HashMap hashMap, final Context context, final View view) {
        updateEndTime();
    }

    public final void updateEndTime() {
        synchronized (this) {
            if (isTracking) {
                endTimeMillis = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final Task2 scheduleUpdate() {
        // Below API 30 no work is scheduled, and an already completed result is returned.
        if (Build.VERSION.SDK_INT < 30) {
            return CompletedFuture.NONE;
        }
        final TrackerRunnable runnable = new TrackerRunnable(this, (byte) 25);
        // The runnable is wrapped as a callable with a null result, so the returned task completes
        // once the runnable has run.
        final ListenableTask task = new ListenableTask(Executors.callable(runnable, null));
        this.executor.execute((Runnable) task);
        return task;
    }
}
