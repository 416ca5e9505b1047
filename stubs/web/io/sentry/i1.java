package io.sentry;

/**
 * Stand-in for the object writer of an obfuscated Sentry SDK copy (Sentry's ObjectWriter), whose
 * value(String) shipped as {@code h}.
 */
public interface i1 {
    i1 h(String value);
}
