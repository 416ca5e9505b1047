package io.sentry.time;

import io.sentry.transport.ICurrentDateProvider;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a time helper of an obfuscated Sentry SDK copy (used by unnamed.MultiCallback kind
 * 3 when it clears its cached network): the time the given amount before now, by the SDK's date
 * provider, in milliseconds (a cache stamped with it counts as stale).
 */
public final class a {
    private a() {
    }

    public static long a(ICurrentDateProvider dates, long amount, TimeUnit unit) {
        return dates.getCurrentTimeMillis() - unit.toMillis(amount);
    }
}
