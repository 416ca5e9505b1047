/*
 * Decides whether the current process is the app's main process by comparing its name with the
 * application's processName. On API 28 and above the name comes from ProcessApi28. On older
 * versions it is read by reflection from ActivityThread.currentProcessName, falling back to a scan
 * of running app processes for this pid. The config argument is only checked for null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = TagLogger.tagWithPrefix("ProcessUtils");

    public static final boolean isMainProcess(Context context, SearchFilterSheet config) {
        context.getClass();
        config.getClass();
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = ProcessApi28.getProcessName();
        } else {
            try {
                // Any reflection failure is caught and logged, leaving processName null for the
                // fallback below.
                Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread", false, ProcessHelper.class.getClassLoader());
                Method method = activityThreadClazz.getDeclaredMethod("currentProcessName", new Class[0]);
                method.setAccessible(true);
                Object invoke = method.invoke(null, new Object[0]);
                invoke.getClass();
                // A non-String result is ignored.
                if (invoke instanceof String) {
                    processName = (String) invoke;
                }
            } catch (Throwable throwable) {
                TagLogger.get().error(TAG, "Unable to check ActivityThread for processName", throwable);
            }
            if (processName == null) {
                int pid = Process.myPid();
                // "activity" is the system service name for ActivityManager.
                Object systemService = context.getSystemService("activity");
                systemService.getClass();
                ActivityManager activityManager = (ActivityManager) systemService;
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                // getRunningAppProcesses may return null, and then the name stays null. Otherwise
                // the first entry whose pid matches supplies the name.
                if (runningAppProcesses != null) {
                    ActivityManager.RunningAppProcessInfo match = null;
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcess = it.next();
                        if (appProcess.pid == pid) {
                            match = appProcess;
                            break;
                        }
                    }
                    if (match != null) {
                        processName = match.processName;
                    }
                }
            }
        }
        return ArgumentChecks.areEqual(processName, context.getApplicationInfo().processName);
    }
}
