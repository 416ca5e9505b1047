/*
 * Stand-in for the ads SDK's asynchronous load task (play-services-ads is not served): run on the
 * IO executor, it hands the request to the loader as the synchronous path does.
 */
package unnamed;

import android.content.Context;

public final class LoadTask implements Runnable {
    private final Context context;
    private final LoadRequest request;
    private final ForecastCallback callback;

    public LoadTask(Context context, LoadRequest request, ForecastCallback callback, byte kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AdLoadDispatcher(context, request.config).dispatch(callback);
    }
}
