/*
 * Stand-in for the ads SDK's listener told when an ad click has launched its target
 * (play-services-ads is not served).
 */
package com.google.android.gms.ads.internal;

public interface ClickListener {
    void onLaunched();
}
