/*
 * Holds one set of synced display settings, such as units, cloud cover, wind direction display,
 * night hours, alert muting and weather warnings, with each value nullable so any of them can be
 * absent.
 */
package com.galtevia.data

import com.galtevia.units.AirPressureUnit
import com.galtevia.units.CloudCover
import com.galtevia.units.DistanceUnit
import com.galtevia.units.HeightUnit
import com.galtevia.units.PrecipitationUnit
import com.galtevia.units.SpeedUnit
import com.galtevia.units.TemperatureUnit
import com.galtevia.units.WindDirection

/**
 * Only enableFeelsLikeTemperature has a default (false), so callers can leave it out; an explicit
 * null is still accepted.
 */
data class SettingsSyncData(
    val cloudCover: CloudCover?,
    val windSpeedUnit: SpeedUnit?,
    val temperatureUnit: TemperatureUnit?,
    val waveHeightUnit: HeightUnit?,
    val airPressureUnit: AirPressureUnit?,
    val enableFeelsLikeTemperature: Boolean? = false,
    val direction: WindDirection?,
    val directionShowArrowLabels: Boolean?,
    val precipitationUnit: PrecipitationUnit?,
    val distanceUnit: DistanceUnit?,
    val showNightHours: Boolean?,
    val alertsMutedUntil: Long?,
    val weatherWarningEnabled: Boolean?,
)
