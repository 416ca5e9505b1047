package com.galtevia.data.tide

import com.galtevia.data.ApiTimeData
import com.galtevia.data.IExpireable

/**
 * Container class for all Tide data
 */
data class TideData(
    val apiTimeData: ApiTimeData,
    val tides: Map<Long, TideEntry>,
) : IExpireable {

    /**
     * Lookup needs an exact key match, so a time that was not rounded the same way returns null.
     */
    fun getTideEntry(roundedDateUTC: Long) = tides[roundedDateUTC]

    /** The Java callers' name for [getTideEntry]. */
    fun getTide(roundedDateUTC: Long) = getTideEntry(roundedDateUTC)

    override fun isExpired(): Boolean = apiTimeData.isExpired()

    /**
     * Expiry lives only in apiTimeData, so expiring here marks the shared time data as expired.
     */
    override fun expire() {
        apiTimeData.expire()
    }
}
