package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The page changes of a spot's forecast page's inner pager (list, map): while the map (page 1) shows, the
 * spot screen's own pager does not swipe, so a drag moves the map, and the add-to-favorites button is collapsed
 * at the map's bottom right, which its time step buttons and legend leave free.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final ForecastSpotFragment fragment;

    public final byte kind;

    public PageChangeCallback(ForecastSpotFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.setPagerInputEnabled(position != 1);
        if (position == 1) {
            fragment.hide();
        }
    }
}
