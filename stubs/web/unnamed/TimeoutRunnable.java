/*
 * Stand-in for the ads SDK's timeout of a screen state dispatch (play-services-ads is not served;
 * the kind byte is its R8 class-merge tag): posted 1000 ms after ScreenStateMonitor starts a
 * dispatch, it marks the dispatch as no longer awaited, so a late one does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutRunnable implements Runnable {
    public final ScreenStateMonitor monitor;
    public final AtomicBoolean pending;
    public final byte kind;

    public TimeoutRunnable(ScreenStateMonitor monitor, AtomicBoolean pending, byte kind) {
        this.monitor = monitor;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public void run() {
        pending.set(false);
    }
}
