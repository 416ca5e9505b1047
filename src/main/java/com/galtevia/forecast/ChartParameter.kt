package com.galtevia.forecast

/** Where a chosen forecast time comes from: the list scrolled, or a day tapped on the wind preview. */
enum class ChartParameter {
    SCROLL_VIEW,
    WIND_PREVIEW,
    /** No source: the merged StreamFunctions' scroll filter lets it through neither. */
    NONE,
}
