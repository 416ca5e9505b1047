/*
 * Converts temperatures from Celsius into the chosen unit and maps each unit to a one-letter
 * label.
 */
package com.galtevia.units

import java.util.Locale

enum class TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    fun fromCelsius(value: Float): Float {
        return when (this) {
            CELSIUS -> value
            // Example: 20 °C gives 20 * 9 / 5 + 32 = 68 °F.
            FAHRENHEIT -> value * 9.0f / 5.0f + 32.0f
        }
    }

    val commonLabel: String
        get() = if (this == FAHRENHEIT) "f" else "c"

    companion object {
        fun getValue(unit: String?): TemperatureUnit? {
            return entries.firstOrNull { entry -> entry.commonLabel == unit?.lowercase(Locale.US) }
        }
    }
}
