package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads SDK's load executor: where a load's stages run, its timeouts, and its start clock. */
public final class AdExecutor implements Executor {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final HandlerResult clock;

    public AdExecutor(Executor executor, ScheduledExecutorService scheduler, HandlerResult clock) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
