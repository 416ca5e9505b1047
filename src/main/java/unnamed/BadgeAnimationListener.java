package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates the map's upsell badge: kind 0 fades it in (the animated float is its alpha), kind 1
 * widens it (the animated int is its width).
 */
public final class BadgeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final View badge;
    private final byte kind;

    public BadgeAnimationListener(View badge, byte kind) {
        this.badge = badge;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            badge.setAlpha((Float) animation.getAnimatedValue());
            return;
        }
        badge.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        badge.requestLayout();
    }
}
