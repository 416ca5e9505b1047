package com.galtevia.service

/** The features a purchase or the edition authorizes. */
enum class AppFeature {
    PLUS,
    WIND_ALERTS,
    PRO_FEATURES,
    AD_FREE,
    SUPPORTER,
}
