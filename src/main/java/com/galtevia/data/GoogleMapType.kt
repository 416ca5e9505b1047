/*
 * Names the base map styles, each with an analytics label and a map type code; NONE labels as
 * "forecast" and shares NORMAL's code.
 */
package com.galtevia.data

enum class GoogleMapType {

    NORMAL,
    HYBRID,
    NONE;

    val analyticsName: String
        get() {
            return when (this) {
                NORMAL -> "normal"
                HYBRID -> "hybrid"
                else -> "forecast"
            }
        }

    val mapType: Int
        get() = when (this) {
            NORMAL -> 1
            HYBRID -> 4
            else -> 1
        }

}
