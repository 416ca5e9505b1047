/*
 * Converts a set of display preferences to and from a JSON string. getSettings reads each value
 * from the store, packs them into a SettingsAdapter and serializes it with Gson. setSettings
 * parses such a string back into a SettingsAdapter and writes each present field into the shared
 * preferences. Every access casts the constructor argument to PreferenceStore, so it must be that
 * type at run time or the cast throws.
 */
package com.galtevia.preferences.data

import com.google.gson.Gson
import com.galtevia.units.DistanceUnit
import unnamed.AppPreferences as PreferenceStore
import unnamed.WindDataSource as UnitPreferences

class JSONSettingsAdapter (private val preferences: UnitPreferences) {

    fun getSettings(): String {
        // Most values come from typed getters on the store. Distance is the exception: the integer
        // from getIntPreference is used as an index into DistanceUnit.entries, and an index
        // outside that range throws here, which this method does not catch.
        val adapter = SettingsAdapter(
            cloudCover = (preferences as PreferenceStore).cloudCover,
            windSpeedUnit = (preferences as PreferenceStore).speedUnit,
            temperatureUnit = (preferences as PreferenceStore).temperatureUnit,
            waveHeightUnit = (preferences as PreferenceStore).heightUnit,
            airPressureUnit = (preferences as PreferenceStore).airPressureUnit,
            // Falls back to the expert mode setting when feels-like temperature was never set
            enableFeelsLikeTemperature = (preferences as PreferenceStore).preferences.getBoolean(
                "preference_key_enable_feels_like_temperature",
                (preferences as PreferenceStore).preferences.getBoolean("preference_key_expert_mode", false)
            ),
            windDirection = (preferences as PreferenceStore).windDirection,
            directionShowArrowsLabels = (preferences as PreferenceStore).showLabelsArrows,
            distanceUnit = DistanceUnit.entries[(preferences as PreferenceStore).getIntPreference("preference_key_distance_unit")],
            precipitationUnit = (preferences as PreferenceStore).precipitationUnit
        )
        return Gson().toJson(adapter)
    }

    fun setSettings(from: String): Boolean {
        try {
            // Each block below writes a key only when its parsed field is non-null, so a null
            // field leaves the stored value unchanged.
            val adapter = Gson().fromJson(from, SettingsAdapter::class.java) as SettingsAdapter?
            adapter?.let {
                // Wind speed, temperature, wave height and distance are stored as the enum ordinal
                // in string form, so the constant at position 2 becomes "2". Air pressure, wind
                // direction, precipitation and cloud cover are stored through toString instead.
                adapter.windSpeedUnit?.let {
                    (preferences as PreferenceStore).preferences.edit()
                        .putString("preference_key_wind_speed_unit_new", adapter.windSpeedUnit.ordinal.toString())
                        .apply()
                }
                adapter.temperatureUnit?.let {
                    (preferences as PreferenceStore).preferences.edit()
                        .putString("preference_key_temperature_unit_new", adapter.temperatureUnit.ordinal.toString())
                        .apply()
                }
                adapter.waveHeightUnit?.let {
                    (preferences as PreferenceStore).preferences.edit()
                        .putString("preference_key_wave_height_unit_new", adapter.waveHeightUnit.ordinal.toString())
                        .apply()
                }
                adapter.airPressureUnit?.let {
                    (preferences as PreferenceStore).preferences.edit().putString("preference_key_airpressure", adapter.airPressureUnit.toString()).apply()
                }
                adapter.enableFeelsLikeTemperature?.let {
                    (preferences as PreferenceStore).preferences.edit().putBoolean("preference_key_enable_feels_like_temperature", it).apply()
                }
                adapter.windDirection?.let {
                    (preferences as PreferenceStore).preferences.edit().putString("preference_key_windwavedirection", adapter.windDirection.toString()).apply()
                }
                adapter.directionShowArrowsLabels?.let {
                    (preferences as PreferenceStore).preferences.edit().putBoolean("preference_key_wind_direction_show_labels_arrows", it).apply()
                }
                adapter.distanceUnit?.let {
                    (preferences as PreferenceStore).preferences.edit().putString("preference_key_distance_unit", adapter.distanceUnit.ordinal.toString()).apply()
                }
                adapter.precipitationUnit?.let {
                    (preferences as PreferenceStore).preferences.edit().putString("preference_key_precipitation", it.toString()).apply()
                }
                adapter.cloudCover?.let {
                    (preferences as PreferenceStore).preferences.edit().putString("preference_key_cloudcover", it.toString()).apply()
                }
                // Each key is committed by its own apply. If an exception is thrown partway
                // through, the keys written before it stay changed even though false is returned.
                return true
            }
        } catch (e: Exception) { }
        // False means the input failed to parse, parsed to null, or a write threw; the catch above
        // swallows the exception.
        return false
    }
}
