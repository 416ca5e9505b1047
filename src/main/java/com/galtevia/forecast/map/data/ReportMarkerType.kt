package com.galtevia.forecast.map.data

/**
 * The measurement that report markers on the map show.
 */
enum class ReportMarkerType {
    WIND
}
