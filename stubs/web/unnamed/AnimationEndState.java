package unnamed;

/** Stands in for the end state of a Compose animation (its final value and velocity). */
public class AnimationEndState {
    public final Object value;
    public final Object velocity;

    public AnimationEndState(Object value, Object velocity) {
        this.value = value;
        this.velocity = velocity;
    }

    @Override
    public String toString() {
        return "AnimationState(value=" + value + ", velocity=" + velocity + ")";
    }
}
