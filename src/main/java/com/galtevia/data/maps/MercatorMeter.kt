package com.galtevia.data.maps

/**
 * An immutable container class for Mercator coordinates.
 */
data class MercatorMeter(
        /**
         * Mercator x coordinate, where x is the easting coordinate in meter (0= prime meridian,
         * longitude 00° 00').
         */
        val mx: Double,
        /**
         * Mercator y coordinate, where y is the northing coordinate in meter (0= equator,
         * latitude 00° 00').
         */
        val my: Double) {

    /**
     * Prints the raw values without units or class name, for example x:1.5 y:-2.0.
     */
    override fun toString(): String = "x:$mx y:$my"

}
