/* Stand-in for the API 34 and up strategy of androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup). */
package unnamed;

public final class Api34Metrics extends WindowMetricsSource {
    public static final Api34Metrics instance = new Api34Metrics();
}
