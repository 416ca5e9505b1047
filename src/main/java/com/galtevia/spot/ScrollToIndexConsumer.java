/*
 * Handles a selected day: it stores the adapter position of that day on the fragment and posts the
 * actual scroll to the list view's message queue.
 */
package com.galtevia.spot;

import unnamed.ArgumentChecks;
import unnamed.MapLongPressHandler;

public final class ScrollToIndexConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final FragmentSpotForecastList fragment;

    public ScrollToIndexConsumer(FragmentSpotForecastList fragmentSpotForecastList) {
        this.fragment = fragmentSpotForecastList;
    }

    @Override
    public final void accept(Object obj) {
        // The pair holds the day number first and the selection source second; getClass() rejects
        // null with a NullPointerException.
        kotlin.Pair menuItemTag = (kotlin.Pair) obj;
        menuItemTag.getClass();
        FragmentSpotForecastList fragmentSpotForecastList = this.fragment;
        // Refresh is switched off and the position is stored before posting, because the posted
        // runnable reads selectedPosition when it runs, not now.
        fragmentSpotForecastList.refreshEnabled = false;
        MapLongPressHandler mapLongPressHandler = fragmentSpotForecastList.forecastListAdapter;
        if (mapLongPressHandler == null) {
            ArgumentChecks.throwUninitialized("forecastListAdapter");
            throw null;
        }
        fragmentSpotForecastList.selectedPosition = mapLongPressHandler.positionOfDay(((Number) menuItemTag.getFirst()).intValue());
        FragmentSpotForecastList.ForecastViewHolder forecastViewHolder = fragmentSpotForecastList.forecastViewHolder;
        if (forecastViewHolder != null) {
            forecastViewHolder.getRecyclerView().post(new ScrollToPositionRunnable(fragmentSpotForecastList, menuItemTag));
        } else {
            ArgumentChecks.throwUninitialized("forecastViewHolder");
            throw null;
        }
    }
}
