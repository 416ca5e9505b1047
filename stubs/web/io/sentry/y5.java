package io.sentry;

/**
 * Stand-in for the level enum of an obfuscated Sentry SDK copy (the app's decompiled Sentry
 * connectivity callback, unnamed.MultiCallback kind 3): Sentry's SentryLevel under its shipped
 * name. Each value names the public SentryLevel it stands for.
 */
public enum y5 {
    DEBUG(SentryLevel.DEBUG),
    INFO(SentryLevel.INFO),
    WARNING(SentryLevel.WARNING),
    ERROR(SentryLevel.ERROR),
    FATAL(SentryLevel.FATAL);

    public final SentryLevel level;

    y5(SentryLevel level) {
        this.level = level;
    }
}
