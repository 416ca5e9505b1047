/*
 * Stand-in for the ads SDK's vendor GPID component: provides one GpidClient, whose finisher runs
 * delayed work on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GpidComponent {
    public final CachingProvider clientProvider;

    public GpidComponent(TaskExecutor executor, Context context, GpidOptions options) {
        Handler handler = new Handler(Looper.getMainLooper());
        Object token = new Object();
        DelayedTaskScheduler finisher = new DelayedTaskScheduler() {
            @Override
            public void schedule(Runnable runnable, long delayMs) {
                handler.postAtTime(runnable, token, android.os.SystemClock.uptimeMillis() + delayMs);
            }

            @Override
            public void cancelAll() {
                handler.removeCallbacksAndMessages(token);
            }
        };
        clientProvider = new CachingProvider(() -> new GpidClient(context, finisher, options));
    }
}
