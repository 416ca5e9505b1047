/*
 * Stand-in for the ads SDK's observer of an ad click's launch (play-services-ads is not served).
 */
package com.google.android.gms.ads.internal;

public interface LaunchObserver {
    /** The result code of launching a URI: 5 launched, 6 no activity handles it. */
    void onUriLaunchResult(int result);

    void onIntentLaunchResult(boolean launched);
}
