/*
 * Stand-in for Tink's do-nothing monitoring logger (MonitoringUtil.DO_NOTHING_LOGGER; Tink is not
 * in the build): the logger a primitive gets when no monitoring client is registered. It records
 * nothing.
 */
package unnamed;

public final class NoOpMonitoringLogger {

    public void log(int keyId, long numBytes) {
    }

    public void logFailure() {
    }
}
