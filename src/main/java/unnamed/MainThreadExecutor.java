package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutor {
    public static final mz0 executor;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // read only so that the owning class is initialized first
        ss3 scheduler = dc.a;
        // Wraps a Handler bound to the main looper, created once at class initialization.
        executor = new mz0(new Handler(mainLooper), (byte) 1);
    }
}
