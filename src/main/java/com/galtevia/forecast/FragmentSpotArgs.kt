/*
 * Holds the fragment's arguments. fromBundle reads each key with a default: missing strings and
 * spot become null, a missing day becomes 0, and a missing or wrongly typed page becomes NOTGIVEN.
 */
package com.galtevia.forecast

import android.os.Bundle

import com.galtevia.data.ForecastPage
import com.galtevia.data.Spot

data class FragmentSpotArgs(
    val spotId: String?,
    val forecastPage: ForecastPage,
    val keyword: String?,
    val initialDayOfYear: Int,
    val spot: Spot?
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentSpotArgs {
            // Uses this class's loader, so the serialized ForecastPage and Spot values resolve to
            // the app's classes.
            bundle.classLoader = FragmentSpotArgs::class.java.classLoader
            val spotId = bundle.getString("spotId")
            val forecastPage = bundle.getSerializable("forecastPage") as? ForecastPage ?: ForecastPage.NOTGIVEN
            val keyword = bundle.getString("keyword")
            val initialDayOfYear = bundle.getInt("initialDayOfYear")
            val spot = bundle.getSerializable("spot") as? Spot
            return FragmentSpotArgs(spotId, forecastPage, keyword, initialDayOfYear, spot)
        }
    }
}
