package io.sentry;

/**
 * Stand-in for the scope callback of an obfuscated Sentry SDK copy (Sentry's ScopeCallback, run
 * as {@code f}): implemented by unnamed.CallbackHolder and unnamed.CompositeCallback.
 */
public interface o4 {
    void f(i1 scope);
}
