/* Stand-in for the before-API-30 strategy of androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup). */
package unnamed;

public final class LegacyMetrics extends WindowMetricsSource {
    public static final LegacyMetrics instance = new LegacyMetrics();
}
