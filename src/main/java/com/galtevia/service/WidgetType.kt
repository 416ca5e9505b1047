package com.galtevia.service

/** The kinds of home-screen widget; each keeps its own list of spots. */
enum class WidgetType {
    CURRENT_CONDITIONS,
    FORECAST,
    SUPERFORECAST,
    FORECAST_LARGE_PANEL,
    SUPERFORECAST_LARGE_PANEL;

    /** The type's name in analytics events and in the app_start of a widget tap. */
    val key: String get() = name.lowercase()

    fun analyticsName(): String = key
}
