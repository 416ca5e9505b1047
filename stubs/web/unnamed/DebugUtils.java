package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's client utilities (play-services-ads is not served): the main-thread
 * handler, whether the app is debuggable, and the check whether the app's manifest lacks the ads
 * application id.
 */
public final class DebugUtils {
    public DebugUtils() {
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Whether the app is a debuggable build (the ads SDK's debug features follow it). */
    public static boolean isEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the manifest has no com.google.android.gms.ads.APPLICATION_ID meta-data. */
    public static boolean needsAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID") == null;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
