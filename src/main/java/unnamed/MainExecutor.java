package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread, through the main looper's handler. */
public final class MainExecutor implements Executor {
    public final Handler handler;

    public MainExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
