/*
 * Stand-in for the ads SDK's intent data of an "open" ad click (play-services-ads is not served):
 * either a ready intent, or the URL, MIME type, package, component ("package/class") and flags to
 * build one from.
 */
package com.google.android.gms.ads.internal;

import android.content.Intent;
import android.os.Bundle;

public final class OverlayIntentData {
    public final Intent intent;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    public final String flags;
    public final boolean isUsingPropertyId;
    public final Bundle extras;

    public OverlayIntentData(Intent intent, String url, String mimeType, String packageName, String componentName,
            String flags, boolean isUsingPropertyId, Bundle extras) {
        this.intent = intent;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.flags = flags;
        this.isUsingPropertyId = isUsingPropertyId;
        this.extras = extras;
    }
}
