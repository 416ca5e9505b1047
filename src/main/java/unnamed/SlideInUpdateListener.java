package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades a floating dialog in while it slides up from offset pixels below its place. */
public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float offset;

    public SlideInUpdateListener(View view, float offset) {
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        view.setAlpha(fraction);
        view.setTranslationY(offset * (1.0f - fraction));
    }
}
