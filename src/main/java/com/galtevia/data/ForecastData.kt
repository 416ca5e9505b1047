/*
 * Collects timed forecast entries along with the UTC timestamps of entries that match a wind alert
 * setup, and passes expiry checks to its ApiTimeData. Callers fill it with addForecast and
 * addWindAlertConfigMatch. Readers get an unmodifiable view of the forecasts and a copy of the
 * match set.
 */
package com.galtevia.data

import java.io.Serializable
import java.util.Collections

class ForecastData(
    val apiTimeData: ApiTimeData,
    private val forecasts: MutableList<WeatherData>,
    private val windAlertMatches: HashSet<Long>
) : Serializable, IExpireable {

    constructor() : this(ApiTimeData())

    constructor(apiTimeData: ApiTimeData) : this(apiTimeData, ArrayList(), HashSet())

    constructor(apiTimeData: ApiTimeData, initialCapacity: Int) : this(apiTimeData, ArrayList(initialCapacity), HashSet())

    /**
     * The view shows later addForecast calls but rejects writes.
     */
    fun getForecasts(): List<WeatherData> = Collections.unmodifiableList(forecasts)

    fun getWindAlertMatches(): HashSet<Long> = windAlertMatches.toHashSet()

    fun addForecast(forecastData: WeatherData) {
        forecasts.add(forecastData)
    }

    /**
     * Matches are stored by dateUTC alone, so any entry with the same timestamp later reads as a
     * match in isWindAlertConfigMatch.
     */
    fun addWindAlertConfigMatch(forecastData: WeatherData) {
        windAlertMatches.add(forecastData.dateUTC)
    }

    override fun expire() {
        apiTimeData.expire()
    }

    fun hasForecasts(): Boolean {
        return !forecasts.isEmpty()
    }

    override fun isExpired(): Boolean {
        return apiTimeData.isExpired()
    }

    fun isWindAlertConfigMatch(forecastData: WeatherData): Boolean {
        return windAlertMatches.contains(forecastData.dateUTC)
    }

    companion object {
        private const val serialVersionUID = -4452254840539568016L
    }
}
