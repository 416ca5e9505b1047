/*
 * A composite media source that keeps its child sources in registrations, keyed by Integer id, and
 * forwards its own enable, disable and release calls to each child. register wires a child in
 * several steps. It records the entry, attaches a ForwardingEventListener to both of the child's
 * dispatchers, and prepares the child with this source's player id and transfer listener.
 * onReleased undoes that wiring for every child and then empties the map.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public abstract class BaseObserverMap extends BaseMediaSource {
    public Handler handler;
    public final HashMap registrations = new HashMap();

    @Override
    public final void onEnabled() {
        for(Object mediaSourceRegistration: this.registrations.values()) {
            ((ChildSourceEntry)mediaSourceRegistration).mediaSource.enableSource(((ChildSourceEntry)mediaSourceRegistration).caller);
        }
    }

    @Override
    public final void onDisabled() {
        for(Object reg: this.registrations.values()) {
            ((ChildSourceEntry)reg).mediaSource.disableSource(((ChildSourceEntry)reg).caller);
        }
    }

    @Override
    public void onReleased() {
        for(Object reg: this.registrations.values()) {
            ((ChildSourceEntry)reg).mediaSource.releaseSource(((ChildSourceEntry)reg).caller);
            ((ChildSourceEntry)reg).mediaSource.removeEventListener(((ChildSourceEntry)reg).listener);
            ((ChildSourceEntry)reg).mediaSource.removeSessionEventListener(((ChildSourceEntry)reg).listener);
        }
        // The map is cleared only after every child has been released and detached, so the loop
        // above still sees all entries.
        this.registrations.clear();
    }

    public void onReleaseSource() {
        for(Object reg: this.registrations.values()) {
            ((ChildSourceEntry)reg).mediaSource.onReleaseSource();
        }
    }

    /**
     * Each id may be registered only once; a repeated id fails Checks.checkArgument before
     * anything changes. handler, transferListener and playerId must already be set, because their
     * getClass calls throw NullPointerException on null.
     */
    public final void register(Integer obj, BaseMediaSource mediaSource) {
        boolean result = !this.registrations.containsKey(obj) ? true : false;
        Checks.checkArgument(result);
        ChildSourceCaller caller = new ChildSourceCaller(this, obj);
        ForwardingEventListener listener = new ForwardingEventListener(this, obj);
        this.registrations.put(obj, new ChildSourceEntry(mediaSource, caller, listener));
        this.handler.getClass();
        EventDispatcher bsm = mediaSource.eventDispatcher;
        HandlerAndListener handlerAndListener = new HandlerAndListener(this.handler, listener);
        bsm.listeners.add(handlerAndListener);
        this.handler.getClass();
        bsm = mediaSource.sessionEventDispatcher;
        DrmListenerHolder handlerAndListener1 = new DrmListenerHolder(listener);
        bsm.listeners.add(handlerAndListener1);
        TransferListener transferListener = this.transferListener;
        PlayerId playerId = this.playerId;
        transferListener.getClass();
        playerId.getClass();
        mediaSource.prepareSource(caller, playerId, transferListener);
        // A prepared child is disabled straight away when this source has no enabled sources of
        // its own, so the child's state follows this source's state.
        if(this.enabledMediaSources.isEmpty()) {
            mediaSource.disableSource(caller);
        }
    }

    public void onChildSourceUpdated(Object id) {
    }

    public void onChildSourceTimeUpdated(Object id, long time) {
    }

    public abstract void bind(Object element, BaseMediaSource maskingMediaSource, Timeline timeline);

    public abstract MediaPeriodId update(Object ctx, MediaPeriodId mediaPeriodId);
}
