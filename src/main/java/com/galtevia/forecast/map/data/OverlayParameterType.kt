package com.galtevia.forecast.map.data

import com.galtevia.data.ParameterType

enum class OverlayParameterType {

    WIND,
    GUSTS,
    TEMPERATURE,
    RAIN,
    NONE;

    /**
     * Choosing it needs the Plus plan or the pro features (the map menus' primary and secondary
     * checks): no parameter does, as the built map's parameter buttons (ParameterSelector) offer all
     * of them without a plan.
     */
    @JvmField val needsPrimary: Boolean = false
    @JvmField val needsSecondary: Boolean = false

    /**
     * Exactly the constants that map to WINDGUSTS in parameterType.
     */
    fun isWindParameter(): Boolean {
        return this == WIND || this == GUSTS
    }

    /** A forecast layer is drawn for it: every parameter but NONE. */
    fun hasForecast(): Boolean = this != NONE

    /** The same as [hasForecast], under the name the map's tap handlers use. */
    fun isEnabled(): Boolean = hasForecast()

    /** Its layer has a colour legend (the spot map's legend view): every parameter that draws a layer. */
    fun hasLegend(): Boolean = hasForecast()

    val analyticsName: String
        get() {
            return when (this) {
                WIND -> "wind"
                GUSTS -> "gusts"
                TEMPERATURE -> "temp"
                RAIN -> "rain"
                else -> "none"
            }
        }

    /**
     * Null only for NONE; WIND and GUSTS share one ParameterType.
     */
    val parameterType: ParameterType?
        get() {
            return when (this) {
                WIND, GUSTS -> ParameterType.WINDGUSTS
                RAIN -> ParameterType.RAINSNOW
                TEMPERATURE -> ParameterType.TEMPERATURE
                else -> null
            }
        }

    companion object {
        /** The entry whose name is [name], case ignored (as saved map state names it), or null. */
        @JvmStatic
        fun settingFromName(name: String?): OverlayParameterType? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
