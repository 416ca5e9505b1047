package unnamed;

/** What a {@link Mapper} makes of a {@link ScreenStateMonitor}. */
public interface MonitorResult {
}
