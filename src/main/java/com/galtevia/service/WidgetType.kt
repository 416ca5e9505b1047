package com.galtevia.service

/** The kinds of home-screen widget; each keeps its own list of spots. */
enum class WidgetType {
    CURRENT_CONDITIONS,
    FORECAST,
    SUPERFORECAST,
    FORECAST_LARGE_PANEL,
    SUPERFORECAST_LARGE_PANEL,
}
