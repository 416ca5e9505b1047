package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's shared executors (play-services-ads is not served): DIRECT runs a
 * task at once on the calling thread, ui on the main thread, the others on one shared pool.
 */
public final class Executors2 {
    public static final Executor DIRECT = MoreExecutors.directExecutor();
    public static final ListeningExecutorService SHARED = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    public static final ListeningExecutorService background = SHARED;
    public static final ListeningExecutorService io = SHARED;
    public static final Executor callbacks = SHARED;
    public static final Executor ui = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private Executors2() {
    }
}
