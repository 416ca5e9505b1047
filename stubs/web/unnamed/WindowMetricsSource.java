/* Stand-in for one of androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup): the current window metrics of a context, from androidx.window's public calculator. */
package unnamed;

public class WindowMetricsSource {
    /** The metrics of the context's current window; the compatibility mode is decided by androidx.window itself. */
    public Metrics computeMetrics(android.content.Context context, boolean compatMode) {
        android.graphics.Rect rect;
        android.content.Context base = context;
        while (!(base instanceof android.app.Activity) && base instanceof android.content.ContextWrapper) {
            base = ((android.content.ContextWrapper) base).getBaseContext();
        }
        if (base instanceof android.app.Activity) {
            // androidx.window 1.0 computes the metrics of an activity's window.
            rect = androidx.window.layout.WindowMetricsCalculator.Companion.getOrCreate()
                    .computeCurrentWindowMetrics((android.app.Activity) base).getBounds();
        } else {
            // Without an activity the window is the whole display.
            android.util.DisplayMetrics display = context.getResources().getDisplayMetrics();
            rect = new android.graphics.Rect(0, 0, display.widthPixels, display.heightPixels);
        }
        return new Metrics(new WindowBounds(rect));
    }

    public static final class Metrics {
        public final WindowBounds bounds;

        public Metrics(WindowBounds bounds) {
            this.bounds = bounds;
        }
    }
}
