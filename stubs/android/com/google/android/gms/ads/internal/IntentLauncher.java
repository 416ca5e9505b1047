/*
 * Stand-in for the ads SDK's intent launcher (play-services-ads is not served): starts the
 * activity of an ad click. Each start throws ActivityNotFoundException when nothing handles it.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class IntentLauncher {
    /** Result code of a launched URI. */
    public static final int LAUNCHED = 5;

    /** Views the URI with the extras; answers {@link #LAUNCHED}. */
    public int launchUri(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(context, intent);
        return LAUNCHED;
    }

    public void startActivity(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the intent with the click's attribution: the referrer string goes along as the
     * intent's referrer name extra (no attribution service stands behind this stand-in).
     */
    public void startActivityWithAttribution(Context context, Intent intent, Object attribution, String referrer) {
        if (referrer != null) {
            intent.putExtra(Intent.EXTRA_REFERRER_NAME, referrer);
        }
        startActivity(context, intent);
    }

    /** Lets a browser that can show custom tabs take the intent: marks it as a custom tabs session. */
    public void prepareIntent(Context context, Intent intent) {
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
    }
}
