/*
 * Holds one moment of weather and sea readings plus an optional tide entry as an immutable record
 * that both kotlinx.serialization and Java serialization can handle. Missing values default to NaN
 * or to sentinel constants, and changes are made by copying.
 */
package com.galtevia.data

import com.galtevia.data.tide.TideEntry
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Missing Float fields are NaN, which compares unequal even to itself, so test them with isNaN
 * rather than ==.
 */
@Serializable
data class WeatherData(
    val dateUTC: Long,
    val windSpeed: Float = Float.NaN,
    val gustsSpeed: Float = Float.NaN,
    val windDirection: Int = WIND_DIRECTION_UNKNOWN,
    val airTemperature: Float = Float.NaN,
    val feelsLikeTemperature: Float = Float.NaN,
    val airPressure: Float = Float.NaN,
    val waveHeight: Float = Float.NaN,
    val waveDirection: Int = WAVE_DIRECTION_UNKNOWN,
    val wavePeriod: Float = Float.NaN,
    val precipitation: Float = Float.NaN,
    val cloudCover: Int = CLOUDCOVER_UNKNOWN,
    val relativeHumidity: Int = HUMIDITY_UNKNOWN,
    val precipitationType: PrecipitationType = PrecipitationType.UNKNOWN,
    val tide: TideEntry? = null,
) : JavaSerializable {

    /**
     * Passing null yields a copy with the tide cleared.
     */
    fun attachTide(tide: TideEntry?): WeatherData {
        return this.copy(
            tide = tide
        )
    }

    /** A copy with another precipitation (the hourly filling spreads a 3-hour amount over its hours). */
    fun withPrecipitation(precipitation: Float): WeatherData = copy(precipitation = precipitation)

    /**
     * Int fields cannot hold NaN, so -1 and 999 mark their missing values.
     */
    companion object {
        const val CLOUDCOVER_UNKNOWN = -1
        const val HUMIDITY_UNKNOWN = -1
        const val WAVE_DIRECTION_UNKNOWN = 999
        const val WIND_DIRECTION_UNKNOWN = 999
        // A fixed serialVersionUID keeps Java-serialized instances loadable only while this value
        // stays unchanged.
        private const val serialVersionUID: Long = -6715056928373343763
    }
}
