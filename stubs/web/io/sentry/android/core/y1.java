package io.sentry.android.core;

/**
 * Stand-in for the shake callback of an obfuscated Sentry SDK copy (the shake detector's listener
 * of Sentry's FeedbackShakeIntegration, called as {@code b} on a shake).
 */
public interface y1 {
    void b();
}
