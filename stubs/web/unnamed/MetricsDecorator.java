/* Stand-in for androidx.window's metrics decorator: whether compatibility-mode bounds are wanted. */
package unnamed;

public final class MetricsDecorator {
    public final boolean compatMode;

    public MetricsDecorator(boolean compatMode) {
        this.compatMode = compatMode;
    }
}
