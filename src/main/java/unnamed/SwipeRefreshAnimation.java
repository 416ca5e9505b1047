/*
 * Animation whose mode decides what each frame's progress f drives on a SwipeRefreshLayout. Mode 0
 * sets animation progress to f and mode 1 to 1 - f. Mode 2 moves the target and shrinks the
 * spinner ring. Any other mode passes f to the layout's k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final byte mode;

    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, byte b) {
        this.mode = b;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        byte b;
        b = this.mode;
        final SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (b) {
            case 0:
                swipeRefreshLayout.setAnimationProgress(f);
                return;
            case 1:
                swipeRefreshLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                // The target top is interpolated from U to W minus |V|, and subtracting the
                // current top turns it into an offset delta. Example: U 0, end 100, f 0.5 and top
                // 20 give an offset of 30.
                final int end = swipeRefreshLayout.W - Math.abs(swipeRefreshLayout.V);
                final int from = swipeRefreshLayout.U;
                swipeRefreshLayout.setTargetOffsetTopAndBottom((from + ((int) ((end - from) * f))) - swipeRefreshLayout.S.getTop());
                final SpinnerDrawable drawable = swipeRefreshLayout.b0;
                // The ring scale falls from 1 to 0 as f goes from 0 to 1; it is written only when
                // it changes, and the drawable is invalidated to redraw.
                final float f2 = 1.0f - f;
                final SpinnerRing ring = drawable.ring;
                if (f2 != ring.scale) {
                    ring.scale = f2;
                }
                drawable.invalidateSelf();
                return;
            default:
                swipeRefreshLayout.k(f);
                return;
        }
    }
}
