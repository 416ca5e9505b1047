package unnamed;

/** A horizontal place inside a box, as a bias from -1 (start) to 1 (end). */
public final class HorizontalAlignmentBias {
    public final float bias;

    public HorizontalAlignmentBias(float bias) {
        this.bias = bias;
    }
}
