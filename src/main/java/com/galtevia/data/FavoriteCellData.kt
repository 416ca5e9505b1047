/*
 * Wraps a spot with its current conditions, forecast, alert and display type for one
 * favorites-list row. Equality and hashing follow the spot, while sorting follows the spot name
 * only.
 */
package com.galtevia.data

import kotlin.jvm.Transient

/**
 * Helper class used to display data in Favorite List.
 *
 */
class FavoriteCellData(val spot: Spot) : Comparable<FavoriteCellData> {

    var currentConditions: CurrentConditions? = null
    @Transient
    var forecastData: ForecastData? = null
    @Transient
    var isDay = false
    @Transient
    var windAlert: WindAlert? = null
    @Transient
    var type: FavoriteCellDataType = FavoriteCellDataType.Default

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check rejects null and subclasses.
        if (javaClass != other?.javaClass) {
            return false
        }
        val that = other as FavoriteCellData
        return spot == that.spot
    }

    override fun hashCode() = spot.hashCode()

    override fun toString() = spot.toString()

    /**
     * Two cells for different spots with the same name compare as 0 but are not equal.
     */
    override fun compareTo(other: FavoriteCellData) = spot.name.compareTo(other.spot.name)

}
