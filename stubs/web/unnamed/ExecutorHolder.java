package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the ads SDK's task-graph scope: the executor its stages run on, the scheduler for
 * timeouts, and the pending-work executor that started operations are reported to.
 */
public final class ExecutorHolder {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutorService pending;

    public ExecutorHolder(Executor executor, ScheduledExecutorService scheduler, ListeningExecutorService pending) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.pending = pending;
    }
}
