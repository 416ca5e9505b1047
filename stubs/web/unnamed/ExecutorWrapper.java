package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the ads SDK's media player copy's releasable executor (ExoPlayer's
 * ReleasableExecutor): runs tasks on the wrapped executor service; {@link #release()} shuts it down.
 */
public final class ExecutorWrapper implements Executor {
    public final ExecutorService service;
    public final byte kind;

    public ExecutorWrapper(ExecutorService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }

    public void release() {
        service.shutdown();
    }
}
