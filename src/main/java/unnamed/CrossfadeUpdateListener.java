/*
 * Animator update listener that passes both views and the current animated fraction to the owner's
 * applyFraction on every frame. All changes to the views are left to the owner.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CrossfadeOwner owner;
    public final View fromView;
    public final View toView;

    public CrossfadeUpdateListener(CrossfadeOwner owner, View fromView, View toView) {
        this.owner = owner;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.applyFraction(this.fromView, this.toView, valueAnimator.getAnimatedFraction());
    }
}
