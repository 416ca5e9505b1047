/*
 * Models a point on the earth in degrees and computes bearings and distances on a sphere. The
 * constructor normalises input once, so every stored latitude lies in [-90, 90] and every
 * longitude in [-180, 180]. The public bearing method reverses the result of a private
 * forward-bearing helper, and distance uses the haversine formula. Equality and hashing both work
 * on coordinates rounded to four decimal places, so the two stay consistent.
 */
package com.galtevia.data

import java.io.Serializable
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Position represents a point (latitude, longitude) on the surface of the earth.
 */
class Position(latitude: Double, longitude: Double) : Serializable {

    /**
     * Returns the latitude of this Position
     *
     */
    val latitude: Double

    /**
     * Returns the longitude of this position
     *
     */
    val longitude: Double

    init {
        // Latitude is clamped rather than wrapped, e.g. 95.0 becomes 90.0 and -100.0 becomes
        // -90.0.
        this.latitude = max(min(latitude, 90.0), -90.0)
        // Out-of-range longitudes are wrapped, and the added 360 with the second % offsets the
        // negative remainder of %. For example, 190 gives 10, 370, 10, then -170, and -190 gives
        // -10, 350, 350, then 170.
        this.longitude = if (-180 <= longitude && longitude <= 180) {
            longitude
        } else {
            ((longitude - 180) % 360 + 360) % 360 - 180
        }
    }

    /**
     * Computes the initial great-circle bearing from this point to the given one. atan2 yields
     * -180..180 degrees, adding 360 and taking % 360 maps it to [0, 360), and toInt truncates,
     * e.g. -90.4 gives 269.
     */
    private fun directionTo(position: Position): Int {
        val lat1 = toRadians(latitude)
        val lat2 = toRadians(position.latitude)
        val dLon = toRadians(position.longitude - longitude)
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        return ((toDegrees(atan2(y, x)) + 360) % 360).toInt()
    }

    /**
     * Returns from the perspective of anotherPosition - the direction towards this GeoPosition
     *
     *
     * @param anotherPosition : Poistion from which the direction is to be calculated.
     * @return Direction in  degrees from north with values in [0..359]
     */
    fun directionFrom(anotherPosition: Position): Int {
        val dir = directionTo(anotherPosition)
        // Adding 180 and wrapping reverses the bearing, e.g. 270 becomes 90 and 10 becomes 190.
        return (dir + 180) % 360
    }



    /**
     * Returns the haversine distance in kilometres on a sphere of radius 6372 km. Both elevations
     * are zero, so squaring, adding the zero height squared and taking the root leave that
     * distance unchanged.
     */
    fun distanceTo(anotherPosition: Position): Double {

        val elevationA = 0.0
        val elevationB = 0.0
        val earthRadiusKm = 6372

        val latDistance = toRadians(anotherPosition.latitude - latitude)
        val lonDistance = toRadians(anotherPosition.longitude - longitude)

        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(toRadians(latitude)) * cos(toRadians(anotherPosition.latitude)) *
                sin(lonDistance / 2) * sin(lonDistance / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        var dist = earthRadiusKm * c

        dist = dist.pow(2.0)
        val height = elevationA - elevationB

        dist += height.pow(2.0)

        return sqrt(dist)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != Position::class.java -> false
            else -> {
                // Each coordinate is multiplied by 10000 and rounded to a whole number, so
                // positions that agree to about four decimals are equal, e.g. latitudes 52.12341
                // and 52.12344 both become 521234.
                val coordinateScale = 10000.0
                val that = other as Position?
                Math.rint(latitude * coordinateScale) == Math.rint(that!!.latitude * coordinateScale) &&
                        Math.rint(longitude * coordinateScale) == Math.rint(that.longitude * coordinateScale)
            }
        }
    }

    override fun hashCode(): Int {
        var result: Int
        val coordinateScale = 10000.0
        // Hashes the same rounded values that equals compares, so equal positions always get equal
        // hash codes.
        result = Math.rint(latitude * coordinateScale).hashCode()
        result = 31 * result + Math.rint(longitude * coordinateScale).hashCode()
        return result
    }

    override fun toString(): String {
        return "Position: ($latitude,$longitude)"
    }

    companion object {

        val ZERO = Position(0.0, 0.0)

        fun toDegrees(deg: Double): Double {
            return deg * 180.0 / Math.PI
        }

        fun toRadians(rad: Double): Double {
            // Converts a degree value to radians; toDegrees above is its inverse.
            return rad / 180.0 * Math.PI
        }

        private const val serialVersionUID = -4211278445065905578L
    }
}
