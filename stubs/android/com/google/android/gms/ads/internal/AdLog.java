/*
 * Stand-in for the ads SDK's log (play-services-ads is not served): writes to the Android log
 * under the tag "Ads".
 */
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
