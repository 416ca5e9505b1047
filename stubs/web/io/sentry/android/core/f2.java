package io.sentry.android.core;

import android.app.Activity;

/**
 * Stand-in for the feedback shake integration of an obfuscated Sentry SDK copy (Sentry's
 * FeedbackShakeIntegration): {@code a} shows Sentry's feedback dialog over the activity.
 */
public class f2 {
    public void a(Activity activity) {
        new SentryUserFeedbackDialog.Builder(activity).create().show();
    }
}
