/*
 * Converts wind speed from knots into other speed units or a Beaufort force number, and maps units
 * to short labels. getMinimumKnots runs the other way, giving the lowest knot speed for a force
 * using the same thresholds as fromKnots.
 */
package com.galtevia.units

import java.util.Locale

enum class SpeedUnit {
    KNOTS,
    BEAUFORT,
    METERSPERSECOND,
    KILOMETERSPERHOUR,
    MILESPERHOUR;

    fun fromKnots(value: Float): Float {
        return when (this) {
            // Returns the first force whose upper bound the speed is below; example: 15 knots
            // passes the check below 16 and gives 4. Negative speeds give 0, and 64 knots or more
            // give 12.
            BEAUFORT -> {
                if (value < 1.0f) {
                    return 0.0f
                }
                if (value < 4.0f) {
                    return 1.0f
                }
                if (value < 7.0f) {
                    return 2.0f
                }
                if (value < 11.0f) {
                    return 3.0f
                }
                if (value < 16.0f) {
                    return 4.0f
                }
                if (value < 22.0f) {
                    return 5.0f
                }
                if (value < 28.0f) {
                    return 6.0f
                }
                if (value < 34.0f) {
                    return 7.0f
                }
                if (value < 41.0f) {
                    return 8.0f
                }
                if (value < 48.0f) {
                    return 9.0f
                }
                if (value < 56.0f) {
                    return 10.0f
                }
                if (value < 64.0f) 11.0f else 12.0f
            }

            // Example: 10 knots is about 5.14 m/s, 18.52 km/h or 11.51 mph.
            METERSPERSECOND -> value * 0.514444f
            KILOMETERSPERHOUR -> value * 1.852f
            MILESPERHOUR -> value * 1.151f
            KNOTS -> value
        }
    }

    val commonLabel: String
        get() = when (this) {
            BEAUFORT -> "bft"
            KILOMETERSPERHOUR -> "kmh"
            MILESPERHOUR -> "mph"
            METERSPERSECOND -> "ms"
            else -> "kts"
        }

    companion object {
        fun getValue(unit: String?): SpeedUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }

        fun getMinimumKnots(beaufortScale: Double): Int {
            // The force is truncated, so 4.9 gives 11; anything outside 0 to 11, including -1 and
            // below, gives 64.
            return when (beaufortScale.toInt()) {
                0 -> 0
                1 -> 1
                2 -> 4
                3 -> 7
                4 -> 11
                5 -> 16
                6 -> 22
                7 -> 28
                8 -> 34
                9 -> 41
                10 -> 48
                11 -> 56
                else -> 64
            }
        }
    }
}
