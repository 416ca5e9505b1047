/*
 * Declares analytics calls for events and screens, for detailed events with an optional duration,
 * name, loading error and privacy options, for sharing a spot from an activity, and for reporting
 * errors.
 */
package com.galtevia.service

import android.app.Activity
import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.Spot

interface EventTracker {
    fun trackEvent(screen: String, name: String)

    fun trackScreen(screen: String)

    fun trackEventWithDetails(
        screen: String,
        duration: Int? = null,
        name: String? = null,
        loadingError: String? = null,
        privacyOptions: String? = null,
    )

    fun shareSpot(
        source: Activity,
        screen: String,
        spot: Spot,
    )

    fun trackError(throwable: GalteviaException)
}
