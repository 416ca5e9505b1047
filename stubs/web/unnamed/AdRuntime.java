package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's runtime singleton (play-services-ads is not served): its client
 * utilities, the background thread its service clients run on, and the tasks to run once the
 * app's lifecycle starts.
 */
public final class AdRuntime {
    /** Tasks to run when the app comes to the foreground; run at once when it already has. */
    public static final class Lifecycle {
        private final List<Runnable> pending = new ArrayList<>();
        private boolean started;

        public synchronized void register(Runnable task) {
            if (started) {
                task.run();
            } else {
                pending.add(task);
            }
        }

        public void start() {
            List<Runnable> tasks;
            synchronized (this) {
                started = true;
                tasks = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** The ads SDK's background thread. */
    public static final class Threads {
        private HandlerThread thread;

        public synchronized Looper looper() {
            if (thread == null) {
                thread = new HandlerThread("AdsBackground");
                thread.start();
            }
            return thread.getLooper();
        }
    }

    public static final AdRuntime INSTANCE = new AdRuntime();

    public final DebugUtils debugUtils = new DebugUtils();
    public final Lifecycle lifecycle = new Lifecycle();
    public final Threads threads = new Threads();

    private AdRuntime() {
    }
}
