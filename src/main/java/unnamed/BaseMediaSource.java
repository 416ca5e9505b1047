/*
 * Lets several MediaSource callers on one looper share this source. The first prepareSource call
 * starts the real preparation, and later callers are handed the cached timeline at once.
 * refreshSourceInfo stores each new timeline and pushes it to every registered caller.
 * enableSource and disableSource fire onEnabled or onDisabled only when the enabled set turns
 * non-empty or empty. releaseSource clears the shared state when the last caller leaves.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public abstract class BaseMediaSource {

    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), null);
    public final EventDispatcher sessionEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), null);

    /**
     * Every caller that prepared and has not released; it can hold more entries than the enabled
     * set.
     */
    public final ArrayList mediaSources = new ArrayList(1);

    public final HashSet enabledMediaSources = new HashSet(1);

    /**
     * Last timeline given to refreshSourceInfo and handed to callers that prepare later; null
     * before the first refresh and after full release.
     */
    public Timeline timeline;

    /**
     * Looper of the first preparing thread; null means unprepared, and all later prepares must
     * come from this same looper.
     */
    public Looper looper;

    public PlayerId playerId;

    public TransferListener transferListener;

    public abstract MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPosition);

    public abstract MediaItem getMediaItem();

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void setMediaItem(MediaItem mediaItem);

    /** Cancels any pending load of the period and releases its sample buffers. */
    public void releasePeriod(MediaPeriod mediaPeriod) {
        // Only a LoadingMediaPeriod is accepted; any other MediaPeriod type fails this cast.
        LoadingMediaPeriod period = (LoadingMediaPeriod) mediaPeriod;
        // Buffers are only reset once the period is prepared, and any session a buffer holds is
        // dropped together with its format.
        if (period.prepared) {
            for (SampleBuffer sampleBuffer : period.sampleBuffers) {
                sampleBuffer.reset();
                if (sampleBuffer.session != null) {
                    sampleBuffer.session = null;
                    sampleBuffer.sessionFormat = null;
                }
            }
        }
        LoadController loader = period.loader;
        LoadTask currentTask = (LoadTask) loader.currentTask;
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        ReleasingExecutor executor = (ReleasingExecutor) loader.executor;
        // The release task is submitted before the delegate ExecutorService shuts down, and
        // shutdown still lets already-submitted tasks finish.
        executor.execute(new MediaPeriodTask(period, (byte) 0));
        ((ExecutorService) executor.delegate).shutdown();
        // Passing null removes every pending message, and with the callback cleared no more events
        // reach it after release.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    public final void disableSource(MediaSource mediaSource) {
        // Example: with {A, B} enabled, disabling A leaves {B} and no callback; disabling B
        // empties the set and calls onDisabled. Disabling from an empty set does nothing.
        boolean wasEmpty = this.enabledMediaSources.isEmpty();
        this.enabledMediaSources.remove(mediaSource);
        if (wasEmpty || !this.enabledMediaSources.isEmpty()) {
            return;
        }
        onDisabled();
    }

    public final void enableSource(MediaSource mediaSource) {
        // Throws if the source was never prepared or was fully released, since the looper is then
        // null.
        this.looper.getClass();
        boolean wasEmpty = this.enabledMediaSources.isEmpty();
        this.enabledMediaSources.add(mediaSource);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public final void prepareSource(MediaSource mediaSource, PlayerId playerId, TransferListener transferListener) {
        Looper currentLooper = Looper.myLooper();
        Looper looper = this.looper;
        ResponseConverter.checkArgument(looper == null || looper == currentLooper);
        this.playerId = playerId;
        this.transferListener = transferListener;
        Timeline timeline = this.timeline;
        this.mediaSources.add(mediaSource);
        // The first caller becomes the owner, is enabled at once and starts preparation;
        // transferListener must be non-null here.
        if (this.looper == null) {
            this.looper = currentLooper;
            this.enabledMediaSources.add(mediaSource);
            transferListener.getClass();
            prepareSourceInternal(transferListener);
            return;
        }
        // Later callers are enabled and get the timeline only if one is cached; otherwise they
        // wait for refreshSourceInfo.
        if (timeline != null) {
            enableSource(mediaSource);
            mediaSource.onSourceInfoRefreshed(this, timeline);
        }
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public void onPrepared() {
    }

    public void onReleased() {
    }

    public void onUnprepared() {
    }

    public void onReset() {
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        ArrayList mediaSources = this.mediaSources;
        int size = mediaSources.size();
        for (int i = 0; i < size; i++) {
            ((MediaSource) mediaSources.get(i)).onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void removeEventListener(SourceEventListener listener) {
        CopyOnWriteArrayList listeners = this.eventDispatcher.listeners;
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop is
        // allowed; every entry whose listener is identical to the argument goes.
        for (SourceListenerEntry entry : (CopyOnWriteArrayList<SourceListenerEntry>) listeners) {
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    public final void removeSessionEventListener(SessionEventListener listener) {
        CopyOnWriteArrayList listeners = this.sessionEventDispatcher.listeners;
        for (SessionListenerEntry entry : (CopyOnWriteArrayList<SessionListenerEntry>) listeners) {
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    public final void releaseSource(MediaSource mediaSource) {
        this.mediaSources.remove(mediaSource);
        // The last caller is gone, so looper, timeline, playerId and the enabled set are reset to
        // let a new prepareSource start fresh.
        if (this.mediaSources.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledMediaSources.clear();
            onReleased();
            return;
        }
        disableSource(mediaSource);
    }
}
