/*
 * Relays success, event and failure callbacks from a source to its registered listeners. It can
 * also add a timeout that turns a missing outcome into a synthesized failure. The timer exists
 * only after scheduleTimeout is called. The scheduled task and onFailure share the timedOut flag
 * and timeoutFuture.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTimeoutScheduler extends BaseSubscriber implements Listener2 {

    public final ScheduledExecutorService executor;

    public boolean timedOut = false;

    public ScheduledFuture timeoutFuture;

    /**
     * The constructor registers this object with the source, so callbacks can arrive before
     * scheduleTimeout has run, while timeoutFuture is still null.
     */
    public DelayedTimeoutScheduler(EventListener source, Set set, TaskExecutor taskExecutor, ScheduledExecutorService scheduledExecutorService) {
        super(set);
        this.executor = scheduledExecutorService;
        addListener(source, taskExecutor);
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        if (this.timedOut) {
            return;
        }
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        if (scheduledFuture != null) {
            // Cancelling with true also interrupts the timeout task if it has already started.
            scheduledFuture.cancel(true);
        }
        forEachListener(listener -> ((Listener2) listener).onFailure(errorInfo));
    }

    @Override
    public final void onEvent(EventInfo eventInfo) {
        forEachListener(listener -> ((Listener2) listener).onEvent(eventInfo));
    }

    @Override
    public final void onSuccess() {
        forEachListener(listener -> ((Listener2) listener).onSuccess());
    }

    public final void scheduleTimeout() {
        Object timeoutKey = ConfigKeys.timeoutMillis;
        // The delay is read from the shared config registry when this is called; for example, 5000
        // delivers the timeout failure 5 s later.
        int timeoutMillis = (Integer) ConfigHolder2.INSTANCE.registry.get(timeoutKey);
        // Without a show in time, the listeners hear a failure (once); a later failure is dropped.
        Runnable timeoutTask = () -> {
            // The check-and-set runs under the object's lock, so two runs of the task cannot both
            // pass it; listeners are notified outside the lock.
            synchronized (this) {
                if (this.timedOut) {
                    return;
                }
                this.timedOut = true;
            }
            forEachListener(listener -> ((Listener2) listener).onFailure(new ErrorInfo(3, "Timed out waiting for the ad to show.", "com.google.android.gms.ads")));
        };
        this.timeoutFuture = this.executor.schedule(timeoutTask, (long) timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
