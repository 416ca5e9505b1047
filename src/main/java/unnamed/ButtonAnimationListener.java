/*
 * Applies each animation frame to a button, as a width in pixels when mode is nonzero or as alpha
 * when mode is zero.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.Button;

public final class ButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Button button;
    public final byte mode;

    public ButtonAnimationListener(Button button, byte b) {

        mode = b;
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The animator's value type must match the mode: an Integer for width, a Float for alpha,
        // or the cast throws ClassCastException. requestLayout makes the new width take effect.
        if (mode != 0) {
            valueAnimator.getClass();
            Object animatedValue = valueAnimator.getAnimatedValue();
            animatedValue.getClass();
            int intValue = ((Integer) animatedValue).intValue();
            button.getLayoutParams().width = intValue;
            button.requestLayout();

        } else {

            valueAnimator.getClass();
            Object getAnimatedValue = valueAnimator.getAnimatedValue();
            getAnimatedValue.getClass();
            float floatValue = ((Float) getAnimatedValue).floatValue();
            button.setAlpha(floatValue);
        }
    }
}
