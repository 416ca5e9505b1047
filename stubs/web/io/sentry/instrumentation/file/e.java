package io.sentry.instrumentation.file;

import java.io.InputStream;

/**
 * Stand-in for the file input stream of an obfuscated Sentry SDK copy (Sentry's
 * SentryFileInputStream): {@code a} is the stream it reads from.
 */
public class e {
    public InputStream a;
}
