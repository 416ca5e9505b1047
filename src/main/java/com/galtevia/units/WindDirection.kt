/*
 * Lists the ways wind direction can be displayed and maps each to a short label; getValue returns
 * null for null or unknown labels.
 */
package com.galtevia.units

import java.util.Locale

enum class WindDirection {
    ARROW,
    DEGREES,
    DIRECTION;

    val commonLabel: String
        get() = when (this) {
            ARROW -> "arrow"
            DEGREES -> "deg"
            else -> "dir"
        }

    companion object {
        fun getValue(unit: String?): WindDirection? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
