/*
 * Serves four roles, chosen by kind, from the fade and scale specs of the captured enter and exit
 * transitions. Kinds 0 and 2 take a TransitionScope and return the spec's animation for the
 * PreEnter-to-Visible or Visible-to-PostExit change. They fall back to Animations.NONE when the
 * matching spec is null or the scope is in neither change. Kinds 1 and 3 take a FadeState and
 * return a boxed Float target.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 2 pick the fade and scale animation for a transition; kinds 1 and 3 map a state to its
 * alpha and scale target.
 */
public final class FadeTransitionLambda extends LambdaBase implements Function1 {
    public final byte kind;
    public final EnterTransition $enterData;
    public final ExitTransition $exitData;

    public FadeTransitionLambda(EnterTransition enterData, ExitTransition exitData, byte kind) {
        super(1);
        this.kind = kind;
        this.$enterData = enterData;
        this.$exitData = exitData;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        FadeState fadeState = FadeState.PostExit;
        FadeState fadeState2 = FadeState.Visible;
        FadeState fadeState3 = FadeState.PreEnter;
        Float result = null;
        // Default target of 1.0f, kept whenever no spec applies.
        float f = 1.0f;
        EnterTransition enterData = this.$enterData;
        ExitTransition exitData = this.$exitData;
        switch (kind) {
            case 0: {
                TransitionScope transitionScope = (TransitionScope) obj;
                Animation animation;
                // The enter pair is tested first, so it wins if both pairs would match.
                if (transitionScope.isTransitionBetween(fadeState3, fadeState2)) {
                    FadeSpec fadeSpec = enterData.data.fade;
                    animation = fadeSpec != null ? fadeSpec.animation : Animations.NONE;
                } else if (transitionScope.isTransitionBetween(fadeState2, fadeState)) {
                    FadeSpec fadeSpec = exitData.data.fade;
                    animation = fadeSpec != null ? fadeSpec.animation : Animations.NONE;
                } else {
                    animation = Animations.NONE;
                }
                return animation;
            }
            case 1: {
                int ordinal = ((FadeState) obj).ordinal();
                // Ordinal 0 gives 0.0f when the enter transition has a fade, ordinal 2 when the
                // exit transition has one; ordinal 1 and absent fades keep 1.0f.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal is reported as unreachable and null is returned.
                            ErrorReporter.reportUnreachable();
                            return result;
                        }
                        if (exitData.data.fade != null) {
                            f = 0.0f;
                        }
                    }
                } else if (enterData.data.fade != null) {
                    f = 0.0f;
                }
                result = f;
                return result;
            }
            case 2: {
                TransitionScope transitionScope2 = (TransitionScope) obj;
                Animation animation2;
                if (transitionScope2.isTransitionBetween(fadeState3, fadeState2)) {
                    ScaleSpec scaleSpec = enterData.data.scale;
                    animation2 = scaleSpec != null ? scaleSpec.animation : Animations.NONE;
                } else if (transitionScope2.isTransitionBetween(fadeState2, fadeState)) {
                    ScaleSpec scaleSpec = exitData.data.scale;
                    animation2 = scaleSpec != null ? scaleSpec.animation : Animations.NONE;
                } else {
                    animation2 = Animations.NONE;
                }
                return animation2;
            }
            default: {
                // Same ordinal split as kind 1, but the target is the spec's scale value: an exit
                // scale of 0.8 gives 0.8f for ordinal 2, while no spec gives 1.0f.
                int ordinal2 = ((FadeState) obj).ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            ErrorReporter.reportUnreachable();
                            return result;
                        }
                        ScaleSpec scaleSpec = exitData.data.scale;
                        if (scaleSpec != null) {
                            f = scaleSpec.scale;
                        }
                    }
                } else {
                    ScaleSpec scaleSpec = enterData.data.scale;
                    if (scaleSpec != null) {
                        f = scaleSpec.scale;
                    }
                }
                result = f;
                return result;
            }
        }
    }
}
