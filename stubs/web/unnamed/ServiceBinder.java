package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Play Core SDK's service connection: the handler its requests are posted to. */
public final class ServiceBinder {
    private final Handler handler;

    public ServiceBinder(Looper looper) {
        this.handler = new Handler(looper);
    }

    public Handler getHandler() {
        return handler;
    }
}
