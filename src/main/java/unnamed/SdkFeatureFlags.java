package unnamed;

import android.os.ext.SdkExtensions;

import android.os.Build;

/**
 * Holds one static int that the static initializer sets to 0. On API 30 and later the initializer
 * also asks SdkExtensions for the versions of several extensions.
 */
public abstract class SdkFeatureFlags {
    public static final int sdkExtensionLevel;

    static {
        sdkExtensionLevel = 0;

        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
