/*
 * Immutable value pairing a user's device token with SDK, clock-format, pro and locale settings.
 */
package com.galtevia.data

import java.util.Locale

data class DeviceTokenInformation(
    val userId: String,
    val deviceToken: String,
    val sdkVersion: Int,
    val is24HourFormat: Boolean,
    val isProVersion: Boolean,
    val locale: Locale
)
