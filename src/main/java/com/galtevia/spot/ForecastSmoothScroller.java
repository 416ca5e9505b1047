/*
 * Smooth scroller that takes its scroll direction from the forecast list's layout manager and uses
 * a fixed vertical snap preference.
 */
package com.galtevia.spot;

import android.content.Context;
import android.graphics.PointF;

import unnamed.SnappingSmoothScroller;

public final class ForecastSmoothScroller extends SnappingSmoothScroller {
    public final FragmentSpotForecastList.LinearLayoutManagerWithSmoothScroller layoutManager;

    public ForecastSmoothScroller(FragmentSpotForecastList.LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller, Context context) {
        super(context);
        this.layoutManager = linearLayoutManagerWithSmoothScroller;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        return this.layoutManager.computeScrollVectorForPosition(i);
    }

    @Override
    public final int getVerticalSnapPreference() {
        // Returns -1 for every scroll, whatever the target's direction.
        return -1;
    }
}
