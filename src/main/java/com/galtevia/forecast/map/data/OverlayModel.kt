/*
 * Lists the overlay's forecast models, each with a short analytics label, NONE giving "none".
 */
package com.galtevia.forecast.map.data

enum class OverlayModel {

    FORECAST,
    SUPERFORECAST,
    NONE;

    val analyticsName: String
        get() {
            return when (this) {
                FORECAST -> "gfs"
                SUPERFORECAST -> "sfc"
                else -> "none"
            }
        }
}
