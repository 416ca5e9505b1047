package io.sentry;

/** Stand-in for the tracer of an obfuscated Sentry SDK copy (Sentry's SentryTracer). */
public interface h7 extends u1 {
}
