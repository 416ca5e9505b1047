/*
 * Bundles warning categories with an optional summary as a Parcelable for Android components.
 */
package com.galtevia.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeatherWarningAPIResult(
    val categories: List<WeatherWarningCategory>,
    val summary: WeatherWarningSummary?
) : Parcelable
