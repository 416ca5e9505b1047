/*
 * Holds the model runs from one metadata response with its time data; expiry, equality and hashing
 * all come from that time data alone.
 */
package com.galtevia.data

data class NorteVioV3Metadata(
        val apiTimeData: ApiTimeData,
        val norteVioModelData: List<NorteVioModelData>
) : IExpireable {

    override fun isExpired(): Boolean = apiTimeData.isExpired()

    override fun expire() = apiTimeData.expire()

    fun isEmpty(): Boolean = norteVioModelData.isEmpty()

    /**
     * Linear search that returns the first run whose model matches, or null when none does,
     * including on an empty list.
     */
    fun getNorteVioModelData(forecastModel: ForecastModel): NorteVioModelData? {
        for (data in norteVioModelData) {
            if (data.forecastModel == forecastModel) return data
        }
        return null
    }

    /**
     * Two instances with equal time data are equal even when their run lists differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NorteVioV3Metadata

        if (apiTimeData != other.apiTimeData) return false

        return true
    }

    override fun hashCode(): Int = apiTimeData.hashCode()
}
