/* Stand-in for one update an UpdateSource hands its observers; updating is set while they run. */
package unnamed;

public class ChartUpdate {
    public boolean updating;
}
