/*
 * Keeps an overlay view in the scene root's overlay while a visibility animation runs, and removes
 * it when the animation or transition finishes. The animator callbacks add, detach and re-attach
 * the overlay and tag the target view with it. The transition callbacks only detach this listener
 * on start and clear a still-added overlay on end. overlayAdded records whether the overlay counts
 * as attached, so it is not cleared twice.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.studioeleven.galtevia.R;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionObserver {
    public final VisibilityTransition helper;
    public final View overlayView;
    /**
     * Starts true, so a transition that ends before any animation callback still clears the
     * overlay.
     */
    public boolean overlayAdded = true;
    public final ViewGroup sceneRoot;
    public final View target;

    public OverlayTransitionListener(VisibilityTransition helper, ViewGroup sceneRoot, View overlayView, View target) {
        this.helper = helper;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.target = target;
    }

    /**
     * Clearing drops the target's tag, removes the overlay and marks it gone, so onTransitionEnd
     * then skips a second removal.
     */
    public final void clearOverlay() {
        this.target.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        clearOverlay();
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        // A detached overlay is re-added on resume; if it already has a parent, the helper's
        // cancel runs instead.
        View view = this.overlayView;
        if (view.getParent() == null) {
            this.sceneRoot.getOverlay().add(view);
            return;
        }
        this.helper.cancel();
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        // Only reverse playback re-adds the overlay and restores the tag that clearOverlay
        // removed.
        if (isReverse) {
            View view = this.target;
            View overlay = this.overlayView;
            view.setTag(R.id.save_overlay_view, overlay);
            this.sceneRoot.getOverlay().add(overlay);
            this.overlayAdded = true;
        }
    }

    @Override
    public final void onTransitionCancel(ViewTransition transition) {
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        if (this.overlayAdded) {
            clearOverlay();
        }
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
        transition.removeListener(this);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Forward completion clears the overlay, while a reverse end leaves it in place.
        if (!isReverse) {
            clearOverlay();
        }
    }
}
