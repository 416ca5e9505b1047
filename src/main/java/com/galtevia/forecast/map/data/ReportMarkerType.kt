package com.galtevia.forecast.map.data

/**
 * The measurement that report markers on the map show (the map menu's report choices, in the order
 * of the Java map's WeatherParameter; the built map shows wind).
 */
enum class ReportMarkerType {
    WIND,
    TEMPERATURE,
    AIR_PRESSURE,
    WAVES
}
