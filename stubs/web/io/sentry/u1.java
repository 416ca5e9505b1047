package io.sentry;

/** Stand-in for the transaction of an obfuscated Sentry SDK copy (Sentry's ITransaction). */
public interface u1 {
}
