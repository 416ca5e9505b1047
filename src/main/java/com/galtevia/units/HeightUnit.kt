/*
 * Converts heights from meters into meters or feet and maps each unit to a short label.
 */
package com.galtevia.units

import java.util.Locale

enum class HeightUnit {
    METERS,
    FEET;

    fun fromMeters(value: Float): Float {
        // Example: 10 m in FEET gives 32.808.
        return if (METERS == this) value else value * 3.2808f
    }

    val commonLabel: String
        get() = if (this == FEET) "ft" else "m"

    companion object {

        fun getValue(unit: String?): HeightUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
