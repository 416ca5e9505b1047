/*
 * Wraps another vector animation and starts it a fixed number of nanoseconds later. Every time
 * query subtracts the delay before passing it to the wrapped spec. While the delay runs, the value
 * stays at the initial vector and the velocity stays at the passed-in velocity. The reported
 * duration grows by the delay.
 */
package unnamed;

public final class DelayedAnimationSpec implements VectorAnimation {
    public final VectorAnimation spec;
    public final long delayNanos;

    public DelayedAnimationSpec(VectorAnimation spec, long delayNanos) {
        this.spec = spec;
        this.delayNanos = delayNanos;
    }

    @Override
    public final boolean isInfinite() {
        return spec.isInfinite();
    }

    @Override
    public final long durationNanos(AnimVectorValue initial, AnimVectorValue target, AnimVectorValue velocity) {
        // For example, an inner duration of 300 ns with a 100 ns delay gives 400 ns.
        return this.spec.durationNanos(initial, target, velocity) + this.delayNanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DelayedAnimationSpec)) {
            return false;
        }
        DelayedAnimationSpec delayedAnimationSpec = (DelayedAnimationSpec) obj;
        // Two delayed specs are equal only when both the delay and the wrapped spec match, and
        // hashCode mixes the same two fields.
        return delayedAnimationSpec.delayNanos == this.delayNanos && ArgumentChecks.areEqual(delayedAnimationSpec.spec, this.spec);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.delayNanos) + (this.spec.hashCode() * 31);
    }

    @Override
    public final AnimVectorValue velocityAtNanos(long playTime, AnimVectorValue initial, AnimVectorValue target, AnimVectorValue velocity) {
        long delay = this.delayNanos;
        // With a delay of 100, a play time of 40 returns the velocity unchanged, while a play time
        // of 150 asks the inner spec about time 50.
        if (playTime < delay) {
            return velocity;
        }
        return this.spec.velocityAtNanos(playTime - delay, initial, target, velocity);
    }

    @Override
    public final AnimVectorValue valueAtNanos(long playTime, AnimVectorValue initial, AnimVectorValue target, AnimVectorValue velocity) {
        long delay = this.delayNanos;
        if (playTime < delay) {
            return initial;
        }
        return this.spec.valueAtNanos(playTime - delay, initial, target, velocity);
    }
}
