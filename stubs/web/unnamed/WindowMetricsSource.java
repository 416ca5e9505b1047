/* Stand-in for one of androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup): the current window metrics of a context, from androidx.window's public calculator. */
package unnamed;

public class WindowMetricsSource {
    /** The metrics of the context's current window; the compatibility mode is decided by androidx.window itself. */
    public Metrics computeMetrics(android.content.Context context, boolean compatMode) {
        android.graphics.Rect rect = androidx.window.layout.WindowMetricsCalculator.Companion.getOrCreate()
                .computeCurrentWindowMetrics(context).getBounds();
        return new Metrics(new WindowBounds(rect));
    }

    public static final class Metrics {
        public final WindowBounds bounds;

        public Metrics(WindowBounds bounds) {
            this.bounds = bounds;
        }
    }
}
