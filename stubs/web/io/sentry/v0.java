package io.sentry;

/**
 * Stand-in for the connection status enum of an obfuscated Sentry SDK copy (used by
 * unnamed.MultiCallback kind 3): Sentry's IConnectionStatusProvider.ConnectionStatus under its
 * shipped name.
 */
public enum v0 {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED,
    NO_PERMISSION
}
