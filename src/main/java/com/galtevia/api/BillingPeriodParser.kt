package com.galtevia.api

/** Reads the store's billing periods, ISO 8601 durations of one unit such as "P1M" or "P1Y". */
object BillingPeriodParser {
    private val PERIOD = Regex("P(\\d+)([YMWD])")

    /** The count and the unit letter of [period] ("P3M" gives 3 and "M"); null for any other form. */
    @JvmStatic
    fun parse(period: String): Pair<Int, String>? {
        val match = PERIOD.matchEntire(period) ?: return null
        return Pair(match.groupValues[1].toInt(), match.groupValues[2])
    }
}
