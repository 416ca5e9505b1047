package com.galtevia.units

import java.util.Locale

enum class DistanceUnit {
    METRIC,
    IMPERIAL;

    fun fromKmToLargeUnit(value: Float): Float {
        // Metric returns the value unchanged, and imperial divides it by 1.60934 (km to miles).
        // getValue returns null for null or unknown input.
        return if (IMPERIAL == this) value / 1.60934f else value
    }

    val commonLabel: String
        get() = if (this == IMPERIAL) "imperial" else "metric"

    companion object {
        fun getValue(unit: String?): DistanceUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
