package com.galtevia.service

/** How often the user opens the app, from the openings of the last weeks (analytics user property). */
enum class UserGroup {
    ONETIME,
    OCCASIONAL,
    CORE,
    FANS,
}
