package unnamed;

/** A place inside a box, as a horizontal and a vertical bias from -1 (start, top) to 1 (end, bottom). */
public final class AlignmentBias {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentBias(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
