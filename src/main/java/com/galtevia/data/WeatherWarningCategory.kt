/*
 * Groups weather warning entries under a category name, and builds one from a JSON object by
 * parsing each element of its "weatherwarnings" array through WeatherWarningEntry.fromJson.
 */
package com.galtevia.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class WeatherWarningCategory(
    val weatherWarnings: List<WeatherWarningEntry>,
    val category: String
) : Parcelable {

    companion object {
        /**
         * A missing key or a non-object array element raises JSONException, so one bad entry fails
         * the whole category.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): WeatherWarningCategory {
            val jsonWeatherWarnings = json.getJSONArray("weatherwarnings")
            val weatherWarnings = ArrayList<WeatherWarningEntry>()
            for (i in 0 until jsonWeatherWarnings.length()) {
                val jsonWeatherWarning = jsonWeatherWarnings.getJSONObject(i)
                weatherWarnings.add(WeatherWarningEntry.fromJson(jsonWeatherWarning))
            }
            val category = json.getString("category")
            return WeatherWarningCategory(
                weatherWarnings,
                category
            )
        }
    }
}
