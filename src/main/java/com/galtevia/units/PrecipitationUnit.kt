/*
 * Converts precipitation from millimeters and uses lowercased enum names as labels.
 */
package com.galtevia.units

import java.util.Locale

enum class PrecipitationUnit {
    MM,
    IN,
    CM;

    /**
     * Example: 25.4 mm gives 1.0 in IN and 2.54 in CM.
     */
    fun fromMM(value: Float): Float {
        return if (MM == this) value else value / (if (CM == this) 10.0f else 25.4f)
    }

    val commonLabel: String
        get() = toString().lowercase(Locale.US)

    companion object {
        fun getValue(unit: String?): PrecipitationUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
