/*
 * Holds one tide height sample keyed by its rounded UTC time, and can be serialized through both
 * kotlinx.serialization and Java serialization.
 */
package com.galtevia.data.tide

import kotlinx.serialization.Serializable

@Serializable
data class TideEntry(
    val roundedDateUTC: Long,
    val tideHeight: Float,
    val dateLowHighWaterUTC: Long?,
    var tidalStage: TideStage
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID = 2476600514816870720L
    }

    /**
     * Two entries are considered equal if they have the same roundedDateUTC.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as TideEntry
        return roundedDateUTC == that.roundedDateUTC
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low 32 bits and, like equals, uses only roundedDateUTC,
        // so changing the mutable tidalStage never changes the hash.
        return (roundedDateUTC xor roundedDateUTC.ushr(32)).toInt()
    }

}
