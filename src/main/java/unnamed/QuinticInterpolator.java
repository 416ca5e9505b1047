/*
 * Maps progress f along a fifth-power curve: f^5 for kind 0, otherwise (f-1)^5+1.
 */
package unnamed;

import android.view.animation.Interpolator;

/** Kind 0 eases in, any other kind eases out. */
public final class QuinticInterpolator implements Interpolator {
    public final byte kind;

    public QuinticInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.kind) {
            case 0:
                return f * f * f * f * f;
            default:
                // At f = 0.5 this gives 0.96875, against 0.03125 for kind 0.
                return ((f - 1.0f) * (f - 1.0f) * (f - 1.0f) * (f - 1.0f) * (f - 1.0f)) + 1.0f;
        }
    }
}
