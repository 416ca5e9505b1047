/*
 * Converts air pressure from hectopascals by dividing by each unit's size in hPa, and maps units
 * to labels matched case-insensitively.
 */
package com.galtevia.units

import java.util.Locale

enum class AirPressureUnit(private val factor: Float) {
    HPA(1.0f),
    INHG(33.86389f),
    MMHG(1.333f);

    /**
     * Example: 1013 hPa in INHG is 1013 / 33.86389, about 29.91.
     */
    fun fromHPa(value: Float): Float {
        return value / this.factor
    }

    val commonLabel: String
        get() = when (this) {
            INHG -> "inHG"
            MMHG -> "mmHG"
            else -> "hPa"
        }

    companion object {
        fun getValue(unit: String?): AirPressureUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel.lowercase(Locale.US) == unit?.lowercase(Locale.US) }
        }
    }
}
