/* Stand-in for androidx.window's metrics calculator internals (a copy inside Compose's window-size lookup): the default calculator and its decorator. */
package unnamed;

public final class DefaultMetricsCalculator {
    public static final DefaultMetricsCalculator instance = new DefaultMetricsCalculator();
    public static final MetricsDecorator decorator = new MetricsDecorator(false);
}
