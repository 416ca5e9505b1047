/*
 * Ends the initial tile loading phase and, when the overlay should be visible, fades it in. It
 * reports loading as false and hides the keyed progress indicator. It then picks a duration and a
 * dimming level, starts a ValueAnimator whose listeners receive the target opacity, keeps that
 * animator on the owner and emits the delay to the load timer.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.galtevia.map.overlay.OverlayController$OverlayHolder;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class TileFadeTask implements Runnable {
    public final TileLoader owner;
    public final boolean fast;
    public final Boolean visible;
    public final OverlayParameterType mode;
    public final boolean dense;
    public final boolean slow;
    public final boolean animated;
    public final long delayMillis;

    public TileFadeTask(TileLoader owner, Boolean visible, boolean animated, boolean fast, boolean slow, long delayMillis, OverlayParameterType mode, boolean dense) {
        this.owner = owner;
        this.visible = visible;
        this.animated = animated;
        this.fast = fast;
        this.slow = slow;
        this.delayMillis = delayMillis;
        this.mode = mode;
        this.dense = dense;
    }

    @Override
    public final void run() {
        this.owner.loadingState.emit(Boolean.FALSE);
        ui.ProgressIndicator progress = this.owner.progressListener;
        if (progress != null) {
            progress.hide("PROGRESS_KEY_TILE_INITIAL_LOADING");
        }

        // visible is a boxed Boolean, so a null value throws NullPointerException here when it is
        // unboxed.
        if (this.visible) {
            long duration;
            // Non-animated fades take 0 ms; otherwise fast wins over slow, giving 100, 400 or a
            // default of 200 ms.
            if (!this.animated) {
                duration = 0L;
            } else if (this.fast) {
                duration = 100L;
            } else if (this.slow) {
                duration = 400L;
            } else {
                duration = 200L;
            }

            OverlayController$OverlayHolder h = (OverlayController$OverlayHolder)this.owner.overlayState.holder;
            if (h != null) {
                // Any earlier fade on the owner is cancelled before the new animator replaces it.
                this.owner.cancelFade();

                float dimming;
                switch (this.mode.ordinal()) {
                    case 2:
                        dimming = 0.5f;
                        break;
                    case 3:
                        dimming = 0.5f;
                        break;
                    default:
                        dimming = this.dense ? 0.35f : 0.4f;
                }
                // Modes with ordinal 2 or 3 fade to 0.5; other modes fade to 0.65 when dense and
                // to 0.6 otherwise.
                float fadeTo = 1.0f - dimming;

                ValueAnimator fadeAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
                fadeAnim.setInterpolator(this.owner.interpolator);
                fadeAnim.setDuration(duration);
                fadeAnim.setStartDelay(0L);
                fadeAnim.addUpdateListener(new AnimatorUpdater(this.owner, fadeTo));
                fadeAnim.addListener(new AnimatorListener(this.owner, fadeTo));
                fadeAnim.start();
                this.owner.fadeAnimator = fadeAnim;

                // The timer receives the delay only when an overlay holder exists.
                this.owner.loadTimer.emit(this.delayMillis);
            }
        }

    }
}
