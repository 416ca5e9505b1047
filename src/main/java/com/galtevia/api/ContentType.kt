package com.galtevia.api

/**
 * Map content types that have tile and bounding-box URL templates (`v3/maps/templates`); the JSON
 * key of each is its lower-cased name.
 */
enum class ContentType {
    SPOTS,
    WEBCAMS,
    REPORTS
}
