/*
 * Stand-in for the shared do-nothing monitoring client of the second Tink copy inside the ads SDK
 * (not public API; Tink's own is MonitoringUtil's DO_NOTHING_LOGGER), as SharedInstances holds
 * the first copy's.
 */
package unnamed;

public final class SharedDefaults {
    public static final NoOpMonitoringLogger sharedDefault = new NoOpMonitoringLogger();

    private SharedDefaults() {
    }
}
