package com.galtevia.forecast.map.data

/**
 * Defines the style of the wind indicator visually drawn on top of the map.
 */
enum class WindIndicatorStyle {
    PARTICLES, ARROWS, BARBS;

    val analyticsName: String
        get() {
            // No else branch, so a new style will not compile until it gets a name here.
            return when (this) {
                PARTICLES -> "particles"
                ARROWS -> "arrows"
                BARBS -> "barbs"
            }
        }
}
