package com.galtevia.service

/** The one-time hints and badges; each is shown until it is marked as shown. */
enum class HintType {
    MAP_ONBOARDING_BADGE_V2,
    FEEDBACK_BADGE,
    PLUS_UPGRADE_HINT_5,
    WIND_ALERT_ADD_HINT,
    WIND_ALERT_CONFIG_TUTORIAL,
    HIRING_BADGE,
    /** The favorites list's edit button (the older favorites page's hint). */
    EDIT_FAVORITES,
}
