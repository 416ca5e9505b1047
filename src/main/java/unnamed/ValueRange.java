package unnamed;

/**
 * The value range a map colour scale covers, in the layer's base unit.
 */
public final class ValueRange {
    public final double min;
    public final double max;

    public ValueRange(double min, double max) {
        this.min = min;
        this.max = max;
    }
}
