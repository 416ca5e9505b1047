package com.galtevia.forecast

/** The forecast time chosen on a spot's forecast: its instant and day, where it was chosen, and whether by the user. */
data class HorizonSelection(
    val timestamp: Long,
    val dayOfYear: Int,
    val source: ChartParameter,
    val byUser: Boolean,
)
