package io.sentry.android.core.internal.gestures;

import io.sentry.u1;

/**
 * Stand-in for the gesture listener of an obfuscated Sentry SDK copy (Sentry's
 * SentryGestureListener): {@code e_2} is the UI transaction it started last.
 */
public class g {
    public u1 e_2;
}
