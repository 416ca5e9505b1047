/*
 * Wraps an AnimationState holding the animated value and a velocity vector, and clamps values into
 * lower and upper bound vectors one component at a time. The constructor picks infinite bound
 * vectors whose arity matches the velocity vector, and coerceToBounds returns its input untouched
 * while the bounds still equal those defaults. runAnimation turns the current velocity vector into
 * a value and back into a vector for a TargetAnimation aimed at the target, then runs a
 * RunAnimationBlock under mutatorMutex. stop resets the velocity and the last frame time and
 * clears isAnimating.
 */
package unnamed;

/**
 * Adapts an {@link AnimationState} to provide values coerced into lower and upper bounds.
 */
public final class BoundedAnimationState {

    public final VectorConverter converter;
    public final Object visibilityThreshold;
    public final AnimationState animationState;

    public final Object getValue() {
        return animationState.valueState.getValue();
    }

    public final MutableValue isAnimating;

    public final MutableValue currentValue;

    public final MutationLock mutatorMutex;

    public final ValueVector initialLower;

    public final ValueVector initialUpper;

    public final ValueVector lowerBound;

    public final ValueVector upperBound;

    public BoundedAnimationState(Object initialValue, VectorConverter converter, Float visibilityThreshold, int defaultsMask) {
        // Bit 4 of defaultsMask means no threshold was supplied, so null is passed on instead of
        // the given value.
        this(initialValue, converter, (defaultsMask & 4) != 0 ? null : visibilityThreshold);
    }

    public BoundedAnimationState(Object initialValue, VectorConverter converter, Object visibilityThreshold) {
        ValueVector initialLower;
        ValueVector initialUpper;

        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
        this.animationState = new AnimationState(converter, initialValue, null, 60);
        this.isAnimating = AppUtils.wrapValue(Boolean.FALSE);
        this.currentValue = AppUtils.wrapValue(initialValue);
        this.mutatorMutex = new MutationLock();
        new SpringConfig(1.0f, 1500.0f, visibilityThreshold);

        // The velocity vector's concrete type picks the bound arity; any type other than the one-,
        // two- or three-component vectors falls through to the four-component infinities.
        ValueVector underlyingAnimationState = this.animationState.velocityVector;
        if (underlyingAnimationState instanceof ValueVector1) {
            initialLower = TypefaceLoader.NEGATIVE_INFINITY_VEC1;
        } else if (underlyingAnimationState instanceof ValueVector2) {
            initialLower = TypefaceLoader.NEGATIVE_INFINITY_VEC2;
        } else if (underlyingAnimationState instanceof ValueVector3) {
            initialLower = TypefaceLoader.NEGATIVE_INFINITY_VEC3;
        } else {
            initialLower = TypefaceLoader.NEGATIVE_INFINITY_VEC4;
        }
        this.initialLower = initialLower;

        if (underlyingAnimationState instanceof ValueVector1) {
            initialUpper = TypefaceLoader.POSITIVE_INFINITY_VEC1;
        } else if (underlyingAnimationState instanceof ValueVector2) {
            initialUpper = TypefaceLoader.POSITIVE_INFINITY_VEC2;
        } else if (underlyingAnimationState instanceof ValueVector3) {
            initialUpper = TypefaceLoader.POSITIVE_INFINITY_VEC3;
        } else {
            initialUpper = TypefaceLoader.POSITIVE_INFINITY_VEC4;
        }
        this.initialUpper = initialUpper;

        // Because the bounds start as the same objects as initialLower and initialUpper,
        // coerceToBounds takes its early return while they stay unchanged.
        this.lowerBound = initialLower;
        this.upperBound = initialUpper;
    }

    public final Object coerceToBounds(Object obj) {
        Object value = obj;
        // With infinite default bounds no component can be out of range, so the value is returned
        // without converting it to a vector.
        if (kotlin.jvm.internal.Intrinsics.areEqual(lowerBound, initialLower) && kotlin.jvm.internal.Intrinsics.areEqual(upperBound, initialUpper)) {
            return value;
        }
        // The converted vector is changed in place below and then turned back into a value.
        ValueVector inputVector = (ValueVector) converter.convertToVector.invoke(obj);
        boolean changed = false;
        int i = 0;

        int size = inputVector.size();
        while (i < size) {
            // Example: with lower 0 and upper 10, a component of 12 becomes 10 and sets changed,
            // while a component of 5 is left alone.
            if (inputVector.get(i) < lowerBound.get(i) || inputVector.get(i) > upperBound.get(i)) {
                changed = true;
                inputVector.set(i, SetUtils.coerceIn(inputVector.get(i), lowerBound.get(i), upperBound.get(i)));
            }
            i++;
        }

        // The vector is converted back only when at least one component was clamped, so an
        // in-range value comes back as the same object.
        value = changed ? converter.convertFromVector.invoke(inputVector) : value;
        return value;
    }

    public final void stop() {
        AnimationState animationState1 = animationState;
        // Velocity and frame time are both cleared before isAnimating is set to false, so the
        // state no longer carries the timing of the stopped run.
        animationState1.velocityVector.reset();
        animationState1.lastFrameTimeNanos = Long.MIN_VALUE;
        isAnimating.setValue(Boolean.FALSE);
    }

    public static Object runAnimation(BoundedAnimationState boundedAnimationState, Object target,
                                      Transformer2 body, SuspendLambdaBase onFrame) {
        // The value converted from the velocity vector is turned back into a vector and given to
        // TargetAnimation as its last argument, next to the current value as the start and the
        // target.
        Object localInitialValue = boundedAnimationState.converter.convertFromVector.invoke(boundedAnimationState.animationState.velocityVector);

        Object simulateValue = boundedAnimationState.getValue();

        TargetAnimation actualAnimation = new TargetAnimation(body, boundedAnimationState.converter, simulateValue, target,
                (ValueVector) boundedAnimationState.converter.convertToVector.invoke(localInitialValue));

        // The last frame time is read before the lock is taken and handed to the block together
        // with the start value and the animation.
        long lastFrameTimeNanos = boundedAnimationState.animationState.lastFrameTimeNanos;
        // MutationLock.runLocked receives the mutex, the block and onFrame, and whatever it
        // returns is returned here as is.
        return MutationLock.runLocked(boundedAnimationState.mutatorMutex,
                new RunAnimationBlock(boundedAnimationState, localInitialValue, actualAnimation, lastFrameTimeNanos, null), onFrame);
    }
}
