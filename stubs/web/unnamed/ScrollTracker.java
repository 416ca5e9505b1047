package unnamed;

/** Stand-in for Compose's ScrollObservationScope (compose is not in the build): the scroll ranges of one semantics node and their last values. */
public class ScrollTracker {
    public int semanticsNodeId;
    public AxisRange horizontalRange;
    public AxisRange verticalRange;
    public Float oldHorizontalValue;
    public Float oldVerticalValue;
}
