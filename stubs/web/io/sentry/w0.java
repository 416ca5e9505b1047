package io.sentry;

/**
 * Stand-in for the connection status observer of an obfuscated Sentry SDK copy (used by
 * unnamed.MultiCallback kind 3): Sentry's IConnectionStatusProvider.IConnectionStatusObserver,
 * whose onConnectionStatusChanged shipped as {@code s}.
 */
public interface w0 {
    void s(v0 status);
}
