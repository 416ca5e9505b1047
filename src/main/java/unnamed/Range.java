package unnamed;

/**
 * The value range a report chart series is drawn in: min maps to the bottom of the chart area,
 * max to its top. It starts empty, reset(v) makes it the single value v, include(v) widens it.
 */
public final class Range {
    public final byte kind;
    public float min = Float.POSITIVE_INFINITY;
    public float max = Float.NEGATIVE_INFINITY;

    public Range(byte kind) {
        this.kind = kind;
    }

    public final void reset(float value) {
        min = value;
        max = value;
    }

    public final void include(float value) {
        min = Math.min(min, value);
        max = Math.max(max, value);
    }
}
