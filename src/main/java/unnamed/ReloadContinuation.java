/*
 * Suspend lambda of one argument that stops a bounded animation and jumps it to a target value
 * clamped to the animation's bounds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReloadContinuation extends SuspendLambdaBase implements Function1 {
    public final FloatUtils $target;
    public final BoundedAnimationState this$0;

    public ReloadContinuation(BoundedAnimationState state, FloatUtils target, Continuation2 continuation) {
        super(1, continuation);
        this.this$0 = state;
        this.$target = target;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ReloadContinuation(this.this$0, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation through create, then runs
        // its body with Unit as the resume value.
        return ((ReloadContinuation) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Base64Util.throwOnFailure(obj);
        BoundedAnimationState state = this.this$0;
        state.stop();
        Object coerceToBounds = state.coerceToBounds(this.$target);
        // The clamped value goes to both the animation's value state and the current value, so the
        // two agree after the jump.
        state.animationState.valueState.setValue(coerceToBounds);
        state.currentValue.setValue(coerceToBounds);
        return Unit.INSTANCE;
    }
}
