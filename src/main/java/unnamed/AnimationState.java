/*
 * Holds the running state of an animated value: the current value in a wrapped holder, a velocity
 * vector, a running flag and two frame timestamps. The converter links the two forms, turning the
 * value into a vector when no velocity is given and turning the velocity back into a value for
 * toString.
 */
package unnamed;

public final class AnimationState implements ReadableState {

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    public final EventHandler valueState;
    public AnimationVector velocity;
    public final TwoWayConverter converter;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;

    @Override
    public String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + this.converter.convertFromVector.invoke(this.velocity) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    /**
     * With no velocity vector, the initial value is converted to a vector and reset() is called on
     * it, so the velocity takes the converter's vector shape. A passed vector goes through
     * ChangedFlags.copy first.
     */
    public AnimationState(TwoWayConverter typeConverter, Object initialValue, AnimationVector initialVelocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        super();
        this.converter = typeConverter;
        this.valueState = AppUtils.wrapValue(initialValue);
        AnimationVector velocityVector;

        if (initialVelocityVector != null) {
            velocityVector = ChangedFlags.copy(initialVelocityVector);
        } else {
            velocityVector = (AnimationVector) typeConverter.convertToVector.invoke(initialValue);
            velocityVector.reset();
        }

        this.velocity = velocityVector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    // bit 4 of the mask marks the velocity argument as omitted
    public AnimationState(TwoWayConverter typeConverter, Object initialValue, AnimationVector initialVelocityVector, int defaultsMask) {
        // Both timestamps start at Long.MIN_VALUE and isRunning at false. A mask of 4 drops even a
        // non-null velocity, while a mask of 0 keeps it.
        this(typeConverter, initialValue, (defaultsMask & 4) != 0 ? null : initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }


}
