package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs pending tasks later on its handler's thread; a pending task can be removed before it runs. */
public class DelayedRunner {
    public final Handler handler;

    public DelayedRunner(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void runLater(PendingTask task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
