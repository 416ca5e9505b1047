/* Stand-in for the API 30 to 33 strategy of androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup). */
package unnamed;

public final class Api30Metrics extends WindowMetricsSource {
    public static final Api30Metrics instance = new Api30Metrics();
}
