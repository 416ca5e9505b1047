/* Stand-in for a Compose animation kept within bounds: its state and the clamping of a value. */
package unnamed;

public final class BoundedAnimation {
    public final AnimationState animationState;
    public final Comparable lowerBound;
    public final Comparable upperBound;

    public BoundedAnimation(AnimationState animationState, Comparable lowerBound, Comparable upperBound) {
        this.animationState = animationState;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** Clamps a value between the bounds; a missing bound does not clamp. */
    public Object coerceToBounds(Object value) {
        Comparable c = (Comparable) value;
        if (lowerBound != null && c.compareTo(lowerBound) < 0) {
            return lowerBound;
        }
        if (upperBound != null && c.compareTo(upperBound) > 0) {
            return upperBound;
        }
        return value;
    }
}
