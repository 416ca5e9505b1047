/*
 * Turns ad lifecycle callbacks into timing marks on one AdLoadStats object and counts in its
 * shared registry. A request start sets requestTime, attempt start and finish append and close
 * LoadAttempt entries, load and interaction stamp their own times, and failures add to an error
 * counter. Times come from SystemClock.elapsedRealtime, and -1 means "not set", so most marks are
 * ignored until a request has started. Locks here nest in the order tracker, registry, counters;
 * keep that order when adding callbacks.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedList;

/**
 * Records ad loading times and counters in the tracker.
 */
public final class LoadingMetricsListener implements AdLoadListener, AdImpressionListener, AdRewardListener, AdClickListener, AdLifecycleListener, AdVideoListener
{

    /**
     * getClass() on this clock fails fast with a NullPointerException when it is null; the time
     * itself is read from SystemClock directly.
     */
    public final ElapsedClock adapter;
    public final AdLoadStats tracker;

    public LoadingMetricsListener(ElapsedClock adapter, AdLoadStats tracker) {

        this.adapter = adapter;
        this.tracker = tracker;
    }

    /**
     * Fullscreen, reward, mute, request-failure, response, open, close, leave and video callbacks
     * take no measurements.
     */
    @Override
    public final void onFullScreenChanged(boolean b) {

    }

    @Override
    public final void onRewarded(AdReward reward, String s, String s1) {

    }

    @Override
    public final void onMuteChanged(boolean b) {

    }

    @Override
    public final void onRequestFailed(ItemListMessage message) {

    }

    /**
     * Counts a load failure as an error in the registry counters, whether or not a request was
     * started.
     */
    @Override
    public final void onLoadFailed(ItemListMessage message) {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            AdStatsRegistry registry = tracker.registry;
            synchronized (registry.lock) {
                registry.counters.recordError();
            }
        }
    }

    @Override
    public final void onShowFailed(ItemListMessage message) {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            AdStatsRegistry registry = tracker.registry;
            synchronized (registry.lock) {
                registry.counters.recordError();
            }
        }
    }

    @Override
    public final void onRequestStarted(ResponseCallback params) {
        AdLoadStats tracker = this.tracker;
        this.adapter.getClass();
        // Each call overwrites requestTime, so a second request start resets the baseline for
        // later marks.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (tracker.lock) {
            tracker.requestTime = elapsedRealtime;
            if (elapsedRealtime != -1L) {
                tracker.registry.record(tracker);
            }
        }
    }

    @Override
    public final void onAdResponse(AdResponse navigationEvent) {

    }

    @Override
    public final void onAttemptFinished() {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            if (tracker.requestTime != -1L) {
                LinkedList attempts = tracker.attempts;
                if (!attempts.isEmpty()) {
                    LoadAttempt last = (LoadAttempt) attempts.getLast();
                    // Only an attempt that is still open is closed, so a duplicate finish keeps
                    // the first end time; with no attempts the call does nothing.
                    if (last.endTime == -1L) {
                        last.owner.clock.getClass();
                        last.endTime = SystemClock.elapsedRealtime();
                        tracker.registry.record(tracker);
                    }
                }
            }
        }
    }

    @Override
    public final void onAttemptStarted() {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            if (tracker.requestTime != -1L) {
                // A fresh attempt is added even if the previous one never finished, which then
                // stays open with endTime -1.
                LoadAttempt attempt = new LoadAttempt(tracker);
                attempt.owner.clock.getClass();
                attempt.startTime = SystemClock.elapsedRealtime();
                tracker.attempts.add(attempt);
                // attemptCount is per tracker, while startedAttempts is the registry-wide total
                // guarded by the counters lock.
                tracker.attemptCount += 1L;
                AdStatsRegistry registry = tracker.registry;
                synchronized (registry.lock) {
                    AdLoadCounters counters = registry.counters;
                    synchronized (counters.lock) {
                        counters.startedAttempts++;
                    }
                }
                // record runs after the registry lock is released but still under the tracker
                // lock.
                registry.record(tracker);
            }
        }
    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdClosed() {

    }

    @Override
    public final void onAdLeftApplication() {

    }

    @Override
    public final void onVideoCompleted() {

    }

    @Override
    public final void onVideoStarted() {

    }

    @Override
    public final void onAdLoaded() {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            // loadedTime keeps the first load only; later loads do not move it.
            if (tracker.requestTime != -1L && tracker.loadedTime == -1L) {
                tracker.clock.getClass();
                tracker.loadedTime = SystemClock.elapsedRealtime();
                tracker.registry.record(tracker);
            }
            // loadedCount rises on every call, even before any request start, so it can exceed the
            // number of recorded load times.
            AdStatsRegistry registry = tracker.registry;
            synchronized (registry.lock) {
                AdLoadCounters counters = registry.counters;
                synchronized (counters.lock) {
                    counters.loadedCount++;
                }
            }
        }
    }

    @Override
    public final void onAdInteraction() {
        AdLoadStats tracker = this.tracker;
        synchronized (tracker.lock) {
            // interactionTime is overwritten by each interaction and, unlike the other marks, is
            // not pushed to the registry.
            if (tracker.requestTime != -1L) {
                tracker.clock.getClass();
                tracker.interactionTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
