/*
 * Holds the latest weather reading for one spot and passes expiry checks to its ApiTimeData.
 * Equality and hashing use only spotId, so readings for the same spot count as equal in sets and
 * maps whatever their weather or time data. isUpdating is marked transient, so Java serialization
 * skips it.
 */
package com.galtevia.data

import java.io.Serializable
import kotlin.jvm.Transient

/**
 * Bean object for wind data.
 *
 */
data class CurrentConditions @JvmOverloads constructor(
    val spotId: String,
    val weatherData: WeatherData = WeatherData(0),
    val isFromReport: Boolean = false,
    val apiTimeData: ApiTimeData = ApiTimeData(),
    @Transient val isUpdating: Boolean = false,
) : IExpireable, Serializable {

    /** True when the time data came from the API. */
    fun isApiTimeDataSet(): Boolean = apiTimeData.isFromApi

    override fun equals(other: Any?): Boolean {
        return ((other is CurrentConditions) && (other.spotId == spotId))
    }

    override fun expire() {
        apiTimeData.expire()
    }

    override fun hashCode() = spotId.hashCode()

    override fun isExpired(): Boolean {
        return apiTimeData.isExpired()
    }

    companion object {
        /** Writes and reads CurrentConditions as JSON in the app's caches (kotlinx Json). */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<CurrentConditions> = GsonJsonSerializer(CurrentConditions::class.java)


        /**
         * Flips isUpdating on a new instance with every other field copied, so the result still
         * equals the original.
         */
        fun setUpdating(currentConditions: CurrentConditions, isUpdating: Boolean) = CurrentConditions(
                spotId = currentConditions.spotId,
                weatherData = currentConditions.weatherData,
                isFromReport = currentConditions.isFromReport,
                apiTimeData = currentConditions.apiTimeData,
                isUpdating = isUpdating
        )

        private const val serialVersionUID = -8915796621638993966L
    }

}
