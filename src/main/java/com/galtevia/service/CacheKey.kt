package com.galtevia.service

/**
 * Key of a cached weather warning.
 */
internal data class CacheKey(val spotId: String, val locale: String)
