/*
 * Mutable ad settings: default unit ID strings, one-day (86400 s) frequency caps for both
 * interstitials, and forecast banner units keyed by Int in insertion order.
 */
package com.galtevia.data

import java.util.LinkedHashMap

data class BannerSettings(
    var bottomBannerId: String =
        "YOUR_BOTTOM_BANNER_AD_UNIT_ID",
    var interstitialId: String =
        "YOUR_INTERSTITIAL_AD_UNIT_ID",
    var interstitialFrequencyCappingSecs: Int = 60 * 60 * 24,
    var mapInterstitialId: String? = null,
    var mapInterstitialFrequencyCappingSecs: Int = 60 * 60 * 24,
    var forecastBannerAdUnits: Map<Int, String> = LinkedHashMap(),
    var isAdaptiveForecastBanners: Boolean = false,
    var adaptiveForecastBannersMaxHeight: Int = 350
)
