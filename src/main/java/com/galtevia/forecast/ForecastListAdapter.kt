package com.galtevia.forecast

import com.galtevia.data.ApiTimeData
import com.galtevia.data.WeatherData

import java.util.Objects

internal class ForecastListAdapter {
	sealed class ListItem(val viewType: Int, open val dayOfYear: Int?) {
		open fun getStableId(): Long {
			return Objects.hash(dayOfYear, viewType).toLong()
		}
	}

	/**
	 * Forecast items are keyed by their UTC date, so several items on the same day still get
	 * distinct stable ids.
	 */
	data class ForecastListItem(val weatherData: WeatherData, val showAlert: Boolean, override val dayOfYear: Int) : ListItem(1, dayOfYear) {
		override fun getStableId(): Long {
			return Objects.hash(weatherData.dateUTC, viewType).toLong()
		}
	}

	data class UpdateInfoListItem(val apiTimeData: ApiTimeData?) : ListItem(5, null)
}
