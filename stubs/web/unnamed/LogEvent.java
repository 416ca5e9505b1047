/* Stand-in for Flogger's LogData as the app's Flogger copy reads it when it reports a logging error
   (NotificationParams.printLogError): when the event was logged, in nanoseconds, and where. */
package unnamed;

public final class LogEvent {
    public final long timestampNanos;
    public final LogSite logSite;

    public LogEvent(long timestampNanos, LogSite logSite) {
        this.timestampNanos = timestampNanos;
        this.logSite = logSite;
    }
}
