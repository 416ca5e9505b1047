package com.galtevia.service

import unnamed.ScreenInfo

/** The groups of screens analytics reports a screen view under. */
enum class AnalyticsScreen(val contentGroup: String) {
    BILLING("billing"),
    FAVORITES("favorites"),
    OTHER("other");

    val screenInfo: ScreenInfo
        get() = ScreenInfo(contentGroup)
}
