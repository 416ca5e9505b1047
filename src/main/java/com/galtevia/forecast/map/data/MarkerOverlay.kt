/*
 * Lists the marker layers the map can show, each with its analytics label, NONE reporting "none".
 */
package com.galtevia.forecast.map.data

enum class MarkerOverlay {

    FAVORITES,
    REPORTS,
    NONE,
    WEBCAMS;

    val analyticsName: String
        get() {
            return when (this) {
                FAVORITES -> "favorites"
                REPORTS -> "reports"
                WEBCAMS -> "webcams"
                else -> "none"
            }
        }
}
