/*
 * Reapplies the owner's tint around an animated drawable's run, reading the ColorStateList N from
 * the owner's b at each callback. At start the drawable gets the single color for state set R, or
 * the list's default color. At end it gets the whole list back, so it follows state changes again.
 * A null list leaves the drawable untouched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final th2 drawableOwner;

    public TintAnimationCallback(th2 owner) {
        super();
        this.drawableOwner = owner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.drawableOwner.b.N;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        vh2 view = this.drawableOwner.b;
        ColorStateList colorStateList = view.N;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(view.R, colorStateList.getDefaultColor()));
        }
    }
}
