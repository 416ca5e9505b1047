package io.sentry.instrumentation.file;

import java.io.IOException;

/**
 * Stand-in for the file I/O callable of an obfuscated Sentry SDK copy (Sentry's
 * FileIOSpanManager.FileIOCallable, run as {@code call}).
 */
public interface a {
    Object call() throws IOException;
}
