package com.galtevia.common.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class MapAwareViewPager extends ViewPager {

    public MapAwareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets views tagged "swipeable" always scroll, and Google map views only when touched
     * beyond the first quarter of their width.
     * <p>
     *
     * @param v       view to test
     * @param checkV  whether the view itself should be checked
     * @param dx      deltaX
     * @param x       x coordinate of the touch
     * @param y       y coordinate of the touch
     * @return <code>true</code> if a child view can be scrolled in the same direction as dx from the
     * given point.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV,
                                int dx, int x, int y) {
        // The base result is computed first because the map check below narrows it, while the
        // "swipeable" tag overrides it.
        boolean retval = super.canScroll(v, checkV, dx, x, y);

        if (v.getTag() != null && v.getTag().toString().equals("swipeable")) {
            // views tagged "swipeable" always handle the swipe themselves
            return true;
        }

        // map views leave their left quarter to the pager
        if (v.getClass().getName().startsWith("com.google.maps.")) {
            // Integer division: a 1080 px wide map gives 270, so touches at x up to 270 report no
            // scroll and the pager takes the swipe.
            return retval && x > v.getWidth() / 4;
        }
        return retval;
    }

}
