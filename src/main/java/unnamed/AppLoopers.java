package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler and executor, shared by the app's services. */
public final class AppLoopers {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final MainExecutor MAIN_EXECUTOR = new MainExecutor(MAIN_HANDLER);

    private AppLoopers() {
    }
}
