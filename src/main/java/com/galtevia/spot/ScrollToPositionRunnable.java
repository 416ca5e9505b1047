/*
 * Scrolls the forecast list to the position the fragment stored. It chooses between a call on the
 * list and a call on its layout manager based on power-save state and the selection source.
 */
package com.galtevia.spot;

import android.content.Context;
import android.os.PowerManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.ArgumentChecks;
import unnamed.DaySelectionSource;
import unnamed.MapLongPressHandler;

public final class ScrollToPositionRunnable implements Runnable {
    public final FragmentSpotForecastList fragment;
    public final kotlin.Pair selection;

    public ScrollToPositionRunnable(FragmentSpotForecastList fragmentSpotForecastList, kotlin.Pair menuItemTag) {
        this.fragment = fragmentSpotForecastList;
        this.selection = menuItemTag;
    }

    @Override
    public final void run() {
        FragmentSpotForecastList fragmentSpotForecastList = this.fragment;
        // Read at run time, so a newer selection stored before this runs replaces the one that
        // posted it.
        int i = fragmentSpotForecastList.selectedPosition;
        // A negative position, or one at or past the adapter's item count, ends the run without
        // scrolling; for example, with 40 items only positions 0 to 39 pass.
        if (i < 0) {
            return;
        }
        MapLongPressHandler mapLongPressHandler = fragmentSpotForecastList.forecastListAdapter;
        if (mapLongPressHandler == null) {
            ArgumentChecks.throwUninitialized("forecastListAdapter");
            throw null;
        }
        if (i >= mapLongPressHandler.items.size()) {
            return;
        }
        Context context = fragmentSpotForecastList.getBaseActivity();
        // Without a context, power save mode is assumed and the list jumps instead of scrolling smoothly
        boolean powerSaveMode;
        if (context != null) {
            // "power" is Context.POWER_SERVICE, and the result is cast straight to PowerManager.
            Object systemService = context.getSystemService("power");
            powerSaveMode = ((PowerManager) systemService).isPowerSaveMode();
        } else {
            powerSaveMode = true;
        }
        // Outside power save, a selection from any source other than HORIZON_CONTROL calls m0 on
        // the recycler view with the position. Power save, or a HORIZON_CONTROL selection, falls
        // through to i1 on the layout manager with offset 0.
        if (!powerSaveMode) {
            kotlin.Pair menuItemTag = this.selection;
            if (menuItemTag.getSecond() != DaySelectionSource.HORIZON_CONTROL) {
                FragmentSpotForecastList.ForecastViewHolder forecastViewHolder = fragmentSpotForecastList.forecastViewHolder;
                if (forecastViewHolder != null) {
                    forecastViewHolder.getRecyclerView().m0(fragmentSpotForecastList.selectedPosition);
                    return;
                } else {
                    ArgumentChecks.throwUninitialized("forecastViewHolder");
                    throw null;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = fragmentSpotForecastList.layoutManager;
        if (linearLayoutManager != null) {
            linearLayoutManager.i1(this.fragment.selectedPosition, 0);
        } else {
            ArgumentChecks.throwUninitialized("layoutManager");
            throw null;
        }
    }
}
