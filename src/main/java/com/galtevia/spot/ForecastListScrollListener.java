/*
 * Responds to scroll callbacks on the spot forecast list by changing the owning
 * FragmentSpotForecastList: vertical movement clears dayOfYear, Q0() decides the parent's
 * visibility, and drag or fling direction picks the warning animation.
 */
package com.galtevia.spot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ArgumentChecks;
import unnamed.oi3;

public final class ForecastListScrollListener extends oi3 {

    public final FragmentSpotForecastList fragment;

    public ForecastListScrollListener(FragmentSpotForecastList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Any nonzero dy, up or down, resets dayOfYear to -1; a call with dy 0 leaves it as it is.
        boolean isVerticalScroll = dy != 0;
        if (isVerticalScroll) {
            fragment.dayOfYear = -1;
        }

        LinearLayoutManager linearLayoutManager = fragment.layoutManager;
        if (linearLayoutManager == null) {
            ArgumentChecks.throwUninitialized("layoutManager");
            throw null;
        }

        // When Q0() is above 1, false goes to updateParentVisibility; at 1 or less, true goes.
        // Either call is skipped while the fragment is hidden or not resumed.
        if (linearLayoutManager.Q0() > 1) {
            if (!fragment.isHidden() && fragment.isResumed()) {
                fragment.updateParentVisibility(false);
            }
        } else if (!fragment.isHidden() && fragment.isResumed()) {
            fragment.updateParentVisibility(true);
        }

        // Only react to scrolling caused by the user or a fling
        int scrollState = recyclerView.getScrollState();
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Positive dy passes false and negative dy passes true; dy 0 changes nothing.
            if (dy > 0) {
                fragment.animateWeatherWarnings(false);
            } else if (dy < 0) {
                fragment.animateWeatherWarnings(true);
            }
        }
    }

}
