/*
 * Pairs past weather reports with the timing data that decides their expiry; both expiry calls
 * delegate to it.
 */
package com.galtevia.data

data class PastReportsData(
        val pastReports: List<WeatherData> = emptyList(),
        val apiTimeData: ApiTimeData = ApiTimeData()
) : IExpireable {

    override fun expire() {
        apiTimeData.expire()
    }

    override fun isExpired(): Boolean = apiTimeData.isExpired()
}
