package unnamed;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTimeoutScheduler extends BaseSubscriber implements Listener2 {

    public final ScheduledExecutorService executor;

    public boolean timedOut = false;

    public ScheduledFuture timeoutFuture;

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
            scheduledFuture.cancel(true);
        }
        TaggedHolder3 taggedHolder3 = new TaggedHolder3(errorInfo, (byte) 27);
        dispatch(taggedHolder3);
    }

    @Override
    public final void onEvent(EventInfo eventInfo) {
        InfoRunnable infoRunnable = new InfoRunnable(eventInfo, (byte) 26);
        dispatch(infoRunnable);
    }

    @Override
    public final void onSuccess() {
        dispatch(EventHandler.ON_SUCCESS);
    }

    public final void scheduleTimeout() {
        ConfigKey timeoutKey = ConfigKeys.timeoutMillis;
        int timeoutMillis = (Integer) ConfigHolder2.INSTANCE.registry.get(timeoutKey);
        TimeoutTask timeoutTask = new TimeoutTask(this, ((byte) 16));
        this.timeoutFuture = this.executor.schedule(timeoutTask, (long) timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
