/*
 * Holds unit and display preferences as one kotlinx-serializable record; every field is nullable
 * and defaulted, so a payload may leave any of them out and still decode.
 */
package com.galtevia.preferences.data

import com.galtevia.units.AirPressureUnit
import com.galtevia.units.CloudCover
import com.galtevia.units.DistanceUnit
import com.galtevia.units.HeightUnit
import com.galtevia.units.PrecipitationUnit
import com.galtevia.units.SpeedUnit
import com.galtevia.units.TemperatureUnit
import com.galtevia.units.WindDirection
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default: null for the units, while feels-like temperature defaults to
 * false and direction arrow labels to true.
 */
@Serializable
data class SettingsAdapter(
    val cloudCover: CloudCover? = null,
    val windSpeedUnit: SpeedUnit? = null,
    val temperatureUnit: TemperatureUnit? = null,
    val waveHeightUnit: HeightUnit? = null,
    val airPressureUnit: AirPressureUnit? = null,
    val enableFeelsLikeTemperature: Boolean? = false,
    val windDirection: WindDirection? = null,
    val directionShowArrowsLabels: Boolean? = true,
    val distanceUnit: DistanceUnit? = null,
    val precipitationUnit: PrecipitationUnit? = null
)
