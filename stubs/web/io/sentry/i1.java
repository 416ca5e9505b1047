package io.sentry;

/**
 * Stand-in for the scope of an obfuscated Sentry SDK copy (Sentry's IScope): {@code h} sets a
 * single string value of the scope (the callbacks that write one hand it over here), {@code q}
 * clears the scope's transaction and {@code I} runs a callback with the scope's transaction.
 */
public interface i1 {
    i1 h(String value);

    void q();

    void I(l4 callback);

    void setTransaction(u1 transaction);
}
