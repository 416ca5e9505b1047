/*
 * Animation listener for a SwipeRefreshLayout that acts only when an animation ends; start and
 * repeat do nothing. The type byte chooses the job. Type 0 checks flag c: when it is set, b0 is
 * started and a refresh may be requested; otherwise l() is called. Any other type starts a new 150
 * ms SwipeRefreshAnimation on the progress circle and stores it in d0.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final byte type;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(final SwipeRefreshLayout layout, final byte type) {
        this.type = type;
        this.layout = layout;
    }

    /** @noinspection unused*/
    private void onAnimationBegin(final Animation animation) {
    }

    /** @noinspection unused*/
    private void onAnimationFinish(final Animation animation) {
    }

    /** @noinspection unused*/
    private void onAnimationLoop(final Animation animation) {
    }

    /** @noinspection unused*/
    private void onAnimationIdle(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        switch (this.type) {
            default: {
                final SwipeRefreshLayout layout = this.layout;
                (layout.d0 = new SwipeRefreshAnimation(layout, (byte) 1)).setDuration(150L);
                // The circle's listener is removed and its running animation cleared before d0
                // starts, so the earlier listener is no longer attached to the circle.
                final ProgressCircleView circle = layout.S;
                circle.animationListener = null;
                circle.clearAnimation();
                layout.S.startAnimation(layout.d0);
                return;
            }
            case 0: {
                final SwipeRefreshLayout layout2 = this.layout;
                if (layout2.c) {
                    layout2.b0.setAlpha(255);
                    layout2.b0.start();
                    // The refresh is requested only when g0 is set and callback b exists. b must
                    // be a CallbackHolder whose target is a WebcamsFragment, or the casts throw
                    // ClassCastException.
                    if (layout2.g0) {
                        final RefreshCallback callback = layout2.b;
                        if (callback != null) {
                            // Ask the owning fragment to reload its current state
                            final MapMarkerDisplay webcamsLoadingResult =
                                    ((WebcamsFragment) ((CallbackHolder) callback).target).webcamsLoadingResult;
                            // Either the loading result or its current state may be null, and a
                            // null in either one skips the refresh without error.
                            if (webcamsLoadingResult != null) {
                                final LoadingState state = (LoadingState) webcamsLoadingResult.current;
                                if (state != null) {
                                    state.refresh.invoke();
                                }
                            }
                        }
                    }
                    // M takes the circle's current top after b0 has started, whether or not a
                    // refresh was requested.
                    layout2.M = layout2.S.getTop();
                }
                else {
                    layout2.l();
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        switch (this.type) {
            default: {
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        switch (this.type) {
            default: {
            }
        }
    }
}
