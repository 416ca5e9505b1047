package unnamed;

import android.view.View;

/**
 * Applies a crossfade between two views at a fraction from 0 (all fromView) to 1 (all toView);
 * CrossfadeUpdateListener calls it on each animation frame.
 */
public interface CrossfadeOwner {
    void applyFraction(View fromView, View toView, float fraction);
}
