package io.sentry;

/**
 * Stand-in for the scope's with-transaction callback of an obfuscated Sentry SDK copy (Sentry's
 * Scope.IWithTransaction, called as {@code d} with the scope's transaction or null).
 */
public interface l4 {
    void d(u1 transaction);
}
