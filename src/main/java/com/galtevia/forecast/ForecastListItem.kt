/*
 * A list row of type 1 that carries one day's weather data and an alert flag for its day of year.
 */
package com.galtevia.forecast

import com.galtevia.data.WeatherData
import java.util.Objects

data class ForecastListItem(
    val weatherData: WeatherData,
    val showAlert: Boolean,
    override val dayOfYear: Int
) : TypedListItem(1, dayOfYear) {

    /**
     * Built only from the weather date and the type, so the id stays the same when showAlert or
     * other weather fields change, while equals and hashCode compare all three properties.
     */
    override val itemId: Long
        get() = Objects.hash(weatherData.dateUTC, type).toLong()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as ForecastListItem

        if (weatherData != that.weatherData) return false
        if (showAlert != that.showAlert) return false
        return if (dayOfYear != that.dayOfYear) false else true
    }

    override fun hashCode(): Int {
        var result = weatherData.hashCode()
        result = 31 * result + showAlert.hashCode()
        result = 31 * result + dayOfYear.hashCode()
        return result
    }
}
