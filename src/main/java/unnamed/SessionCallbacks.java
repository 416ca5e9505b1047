/*
 * Only onEvent does anything: when the session has tracking enabled, it increments the shared
 * event counter. The other callbacks are empty.
 */
package unnamed;

public final class SessionCallbacks implements SessionEventListener {
    public final RequestMetadata session;
    public final SessionStore store;

    public SessionCallbacks(RequestMetadata session, SessionStore store) {
        this.session = session;
        this.store = store;
    }

    @Override
    public final void onResult(EventPayload payload, String first, String second) {
    }

    @Override
    public final void onEvent() {
        if (this.session.trackingEnabled) {
            SessionStore store = this.store;
            // Takes store.lock and then stats.lock. Other code holding both locks must take them
            // in the same order, or the threads can deadlock.
            synchronized (store.lock) {
                SessionStats stats = store.stats;
                synchronized (stats.lock) {
                    stats.eventCount++;
                }
            }
        }
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }
}
