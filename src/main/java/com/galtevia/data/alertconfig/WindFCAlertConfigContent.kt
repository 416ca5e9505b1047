/*
 * Wind-forecast alert content matching a set of directions and a wind speed range, optionally
 * counting gusts. A new instance starts with directions N and NE, speeds from 10 up to
 * INFINITE_WINDSPEED (999), and gusts off. equals covers all four fields, which
 * AlertConfig.isChanged relies on when it compares contents.
 */
package com.galtevia.data.alertconfig

import com.galtevia.data.IntercardinalDirection

class WindFCAlertConfigContent : AlertConfigContent() {
    var includeGusts: Boolean = false
    var directions: MutableSet<IntercardinalDirection> = HashSet()
    var windspeedFrom: Int = INITIAL_WINDSPEED_FROM
    var windspeedTo: Int = INFINITE_WINDSPEED

    init {
        setupEmptyWindalertConfig()
    }

    private fun setupEmptyWindalertConfig() {
        directions.add(IntercardinalDirection.N)
        directions.add(IntercardinalDirection.NE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as WindFCAlertConfigContent

        if (windspeedFrom != that.windspeedFrom) return false
        if (windspeedTo != that.windspeedTo) return false
        if (includeGusts != that.includeGusts) return false
        return directions == that.directions
    }

    override fun hashCode(): Int {
        var result = directions.hashCode()
        result = 31 * result + windspeedFrom
        result = 31 * result + windspeedTo
        result = 31 * result + if (includeGusts) 1 else 0
        return result
    }

    override fun isValidConfig(): Boolean {
        // Needs at least one direction and a lower speed strictly below the upper. For example, 10
        // to 999 passes and 20 to 20 fails.
        return directions.isNotEmpty() && windspeedFrom < windspeedTo
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): WindFCAlertConfigContent {
        val clone = super.clone() as WindFCAlertConfigContent
        // A shallow super.clone would share the directions set, so it is replaced by a copy; the
        // other fields are primitives.
        clone.directions = HashSet(this.directions)
        return clone
    }

    /**
     * Always editable, so for this content AlertConfig.isEditable depends only on version and
     * source.
     */
    override fun isEditable(): Boolean {
        return true
    }

    companion object {
        const val INFINITE_WINDSPEED = 999
        const val INVALID_ID = -1
        private const val INITIAL_WINDSPEED_FROM = 10
    }
}
