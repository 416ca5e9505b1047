/*
 * Stand-in for the ads SDK's dispatch of a screen state change on its background executor
 * (play-services-ads is not served). It runs only while the dispatch is still awaited (the
 * TimeoutRunnable posted beside it has not fired), then posts the change as a ScreenStateTask;
 * either way the dispatch is no longer awaited afterwards.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScreenStateDispatch implements Runnable {
    public final ScreenStateMonitor monitor;
    public final AtomicBoolean pending;
    public final boolean screenOn;
    public final boolean on;

    public ScreenStateDispatch(ScreenStateMonitor monitor, AtomicBoolean pending, boolean screenOn, boolean on) {
        this.monitor = monitor;
        this.pending = pending;
        this.screenOn = screenOn;
        this.on = on;
    }

    @Override
    public void run() {
        if (pending.getAndSet(false)) {
            new ScreenStateTask(monitor, screenOn, on, (byte) 1).run();
        }
    }
}
