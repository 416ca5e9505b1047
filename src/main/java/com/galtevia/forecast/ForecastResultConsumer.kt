package com.galtevia.forecast

import android.view.View
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastData
import io.reactivex.rxjava3.functions.Consumer
import unnamed.AppPreferences

/**
 * A forecast load result of the forecast list: new data becomes the list's rows (the
 * superforecast without the night unless the settings show it), the wind preview's bars and the
 * day the list opens on; an error shows as a message over older data, or as the empty state.
 */
class ForecastResultConsumer(
    private val fragment: FragmentSpotForecastList,
    private val builder: ForecastItemsBuilder,
) : Consumer<ApiResult<ForecastData>> {

    override fun accept(result: ApiResult<ForecastData>) {
        val f = fragment
        f.progressIndicator.hide("KEY_PROGRESS_FORECAST")
        val forecastData = result.data
        val error = result.exception
        // A result with the data already shown does not rebuild the list.
        if (forecastData != null && forecastData !== f.forecastData) {
            f.forecastData = forecastData
            var firstHour = 0
            var lastHour = 23
            if (f.forecastModel.isSuperforecast) {
                val showNightHours = (f.preferences as AppPreferences).preferences
                    .getBoolean("preference_key_show_night_hours", false)
                firstHour = if (showNightHours) 0 else 7
                lastHour = if (showNightHours) 23 else 21
            }
            f.forecastViewHolder.recyclerView.itemAnimator = null
            builder.submit(forecastData, firstHour, lastHour) {
                if (f.view != null) {
                    f.scrollToIndex(f.dayOfYear)
                    FragmentSpotForecastList.updateEmptyState(f, error)
                }
            }
            f.windPreview?.let {
                it.setForecastData(forecastData)
                it.postInvalidateOnAnimation()
            }
        }
        f.windPreview?.visibility = if (forecastData != null) View.VISIBLE else View.GONE
        if (error != null && forecastData != null) {
            f.baseActivity()?.showError(error)
        }
        if (forecastData == null || forecastData.getForecasts().isEmpty()) {
            FragmentSpotForecastList.updateEmptyState(f, error)
        }
        f.setLoading(f.layoutManager.findFirstCompletelyVisibleItemPosition() <= 1)
    }
}
