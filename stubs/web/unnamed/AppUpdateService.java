package unnamed;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Stand-in for the app update SDK's service client (inside Play's AppUpdateManager): its
 * connection ({@link #binder}, null where the Play Store service is not to be had) and logger; the
 * requests go to the real {@link AppUpdateManager}.
 */
public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");

    public final AppUpdateManager manager;
    public final ServiceBinder binder;

    public AppUpdateService(AppUpdateManager manager) {
        this.manager = manager;
        this.binder = manager != null ? new ServiceBinder(Looper.getMainLooper()) : null;
    }
}
