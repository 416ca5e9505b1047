/*
 * Lists the hazard kinds, gives each an integer image level, and turns a name string into a kind,
 * falling back to WARNING.
 */
package com.galtevia.data

enum class HazardType {
    STORM,
    WIND,
    RAIN,
    SNOW,
    ICE,
    THUNDERSTORM,
    FROST,
    FOG,
    FIRE,
    FLOOD,
    SANDSTORM,
    AIRQUALITY,
    WAVE,
    HEAT,
    WARNING,
    NOTICE,
    TORNADO,
    HURRICANE,
    BLIZZARD,
    COLD;

    /**
     * Levels are shared: STORM, WIND and SANDSTORM give 15, SNOW and BLIZZARD 10, FROST and COLD
     * 1.
     */
    fun toImageLevel(): Int {
        return when (this) {
            STORM -> 15
            WIND -> 15
            RAIN -> 9
            SNOW -> 10
            ICE -> 7
            THUNDERSTORM -> 11
            FROST -> 1
            FOG -> 4
            FIRE -> 2
            FLOOD -> 3
            SANDSTORM -> 15
            AIRQUALITY -> 0
            WAVE -> 14
            HEAT -> 5
            WARNING -> 13
            NOTICE -> 8
            TORNADO -> 12
            HURRICANE -> 6
            BLIZZARD -> 10
            COLD -> 1
        }
    }

    companion object {
        /**
         * valueOf matches the exact constant name, so other text, such as "storm" in lowercase,
         * yields WARNING instead of throwing.
         */
        fun instanceOf(value: String): HazardType {
            return try {
                HazardType.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                WARNING
            }
        }
    }
}
