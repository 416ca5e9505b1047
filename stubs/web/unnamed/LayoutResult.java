package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the measured layout info: the constraints children are measured with. */
public class LayoutResult {
    public long childConstraints;
}
