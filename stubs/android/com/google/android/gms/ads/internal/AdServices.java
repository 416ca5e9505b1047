/*
 * Stand-in for the ads SDK's service registry (play-services-ads is not served): holds the intent
 * launcher the ad click code uses.
 */
package com.google.android.gms.ads.internal;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final IntentLauncher intentLauncher = new IntentLauncher();
}
