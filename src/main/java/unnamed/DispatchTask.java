/*
 * Runs one queued playback event on the owner's listener. It unboxes an int and an iy9 from the
 * pair and passes them, with the stored IdGenerator and LoadEventData, to the primary callback
 * when mode is 0, or the secondary one otherwise.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final byte mode;
    public final TimelineEventForwarder owner;
    public final Pair payload;
    public final IdGenerator callback;
    public final LoadEventData listener;

    public DispatchTask(TimelineEventForwarder owner, Pair payload, IdGenerator callback, LoadEventData listener, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        LoadEventData listener = this.listener;
        IdGenerator callback = this.callback;
        TimelineEventForwarder owner = this.owner;
        Pair payload = this.payload;
        // Any mode other than 0, not just 1, takes the secondary path.
        switch (mode) {
            case 0:
                {
                    // The pair must hold an Integer first and an iy9 second; a null first fails on
                    // unboxing, and any other type fails the cast.
                    int intValue = (Integer) payload.first;
                    iy9 mediaPeriodId = (iy9) payload.second;
                    ((PlaybackEventListener) owner.listener.eventListener).onPrimaryEvent(intValue, mediaPeriodId, callback, listener);
                    return;
                }
            default:
                {
                    int intValue = (Integer) payload.first;
                    iy9 mediaPeriodId = (iy9) payload.second;
                    ((PlaybackEventListener) owner.listener.eventListener).onSecondaryEvent(intValue, mediaPeriodId, callback, listener);
                    return;
                }
        }
    }
}
