/*
 * Stand-in for firebase-messaging's Metadata (package-private in the library): the versions the
 * messaging RPC sends with a token request, the Play services version and the app's version code
 * and name, read from the package manager (the app's version info once, then kept).
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class MessagingMetadata {
    public final Context context;
    public Object appVersionCode;
    public Object appVersionName;
    private int gmsVersionCode;

    public MessagingMetadata(Context context) {
        this.context = context;
    }

    public synchronized int gmsVersionCode() {
        if (gmsVersionCode == 0) {
            PackageInfo info = packageInfo("com.google.android.gms");
            if (info != null) {
                gmsVersionCode = info.versionCode;
            }
        }
        return gmsVersionCode;
    }

    public synchronized String appVersionCode() {
        if (appVersionCode == null) {
            loadVersionInfo();
        }
        return (String) appVersionCode;
    }

    public synchronized void loadVersionInfo() {
        PackageInfo info = packageInfo(context.getPackageName());
        if (info != null) {
            appVersionCode = Integer.toString(info.versionCode);
            appVersionName = info.versionName;
        }
    }

    private PackageInfo packageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
