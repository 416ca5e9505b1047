/*
 * Shows the forecast long-press hint over the forecast list when invoked, and does nothing if the
 * fragment has no base activity.
 */
package com.galtevia.spot;

import kotlin.jvm.functions.Function0;

import com.studioeleven.galtevia.R;

import unnamed.AnalyticsEvent;
import unnamed.ArgumentChecks;
import unnamed.BaseActivity;
import kotlin.Unit;

public final class ShowLongPressHint implements Function0 {
    public final FragmentSpotForecastList fragment;

    public ShowLongPressHint(FragmentSpotForecastList fragmentSpotForecastList) {
        this.fragment = fragmentSpotForecastList;
    }

    @Override
    public final Object invoke() {
        FragmentSpotForecastList fragmentSpotForecastList = this.fragment;
        BaseActivity baseActivity = fragmentSpotForecastList.getBaseActivity();
        if (baseActivity != null) {
            AnalyticsEvent ev = AnalyticsEvent.FORECAST_LONG_PRESS;
            String title = fragmentSpotForecastList.getString(R.string.hint_forecast_long_press_title);
            String label = fragmentSpotForecastList.getString(R.string.hint_forecast_long_press_label);
            FragmentSpotForecastList.ForecastViewHolder forecastViewHolder = fragmentSpotForecastList.forecastViewHolder;
            if (forecastViewHolder == null) {
                ArgumentChecks.throwUninitialized("forecastViewHolder");
                throw null;
            }
            // The hint carries the long-press analytics event and the two hint strings, anchored
            // to the forecast recycler view; null and 240 are passed for the remaining parameters.
            BaseActivity.showHintWithDefaults(baseActivity, ev, title, label, forecastViewHolder.getRecyclerView(), null, 240);
        }
        // Returns Unit so the callback fits Function0 while producing no result.
        return Unit.INSTANCE;
    }
}
