package io.sentry;

/**
 * Stand-in for a value writer callback of an obfuscated Sentry SDK copy (implemented by
 * unnamed.CallbackHolder): writes its value to the SDK's object writer ({@code f}).
 */
public interface o4 {
    void f(i1 writer);
}
