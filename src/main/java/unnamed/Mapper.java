/*
 * Maps a ScreenStateMonitor to a MonitorResult through one method.
 */
package unnamed;

public interface Mapper
{
	MonitorResult map(ScreenStateMonitor screenStateMonitor);
}
