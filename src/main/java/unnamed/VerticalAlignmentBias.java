package unnamed;

/** A vertical place inside a box, as a bias from -1 (top) to 1 (bottom). */
public final class VerticalAlignmentBias {
    public final float bias;

    public VerticalAlignmentBias(float bias) {
        this.bias = bias;
    }
}
