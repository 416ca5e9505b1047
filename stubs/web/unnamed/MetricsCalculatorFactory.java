/* Stand-in for androidx.window's WindowMetricsCalculator companion (the factory of calculators). */
package unnamed;

public final class MetricsCalculatorFactory {
    public static final MetricsCalculatorFactory instance = new MetricsCalculatorFactory();
}
