package io.sentry.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the closable lock of an obfuscated Sentry SDK copy (used by unnamed.MultiCallback
 * kind 3): Sentry's AutoClosableReentrantLock, whose acquire shipped as {@code j}; close releases.
 */
public final class a extends ReentrantLock implements AutoCloseable {
    public a j() {
        lock();
        return this;
    }

    @Override
    public void close() {
        unlock();
    }
}
