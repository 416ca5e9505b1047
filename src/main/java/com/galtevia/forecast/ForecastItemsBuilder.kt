package com.galtevia.forecast

import android.content.Context
import android.text.format.DateUtils
import com.galtevia.api.RemoteBannerConfig
import com.galtevia.data.ForecastData
import com.galtevia.data.Spot
import com.galtevia.service.DefaultPaymentAuthorizationService
import com.google.android.ump.ConsentInformation
import time.TimeZoneHelper
import unnamed.BannerAdController

/**
 * Makes the rows of a forecast list from a spot's forecast: for each day a header, then the
 * day's hours from [firstHour] to [lastHour] (hours of a wind alert of the user marked), and at
 * the end when the forecast was made.
 */
class ForecastItemsBuilder {
    // The screen's ads (ad controller, consent, banner settings); for the list's ad rows, which are not in this build.
    var interstitialAd: BannerAdController? = null
    var consentManager: ConsentInformation? = null
    lateinit var bannerDAO: RemoteBannerConfig
    lateinit var spot: Spot
    /** Whether the user is free of ads; for the list's ad rows, which are not in this build. */
    lateinit var authorizationService: DefaultPaymentAuthorizationService
    lateinit var adapter: ForecastListAdapter
    lateinit var context: Context

    fun submit(forecastData: ForecastData, firstHour: Int, lastHour: Int, commit: Runnable?) {
        val days = TimeZoneHelper(spot.timeZone)
        val items = ArrayList<ForecastListAdapter.ListItem>()
        var currentDay = -1
        for (weatherData in forecastData.getForecasts()) {
            val hour = days.hourOfDay(weatherData.dateUTC)
            if (hour < firstHour || hour > lastHour) continue
            val dayOfYear = days.getDayOfYear(weatherData.dateUTC)
            if (dayOfYear != currentDay) {
                currentDay = dayOfYear
                // The day as it is at the spot, not in the device's time zone.
                val title = DateUtils.formatDateRange(
                    context, java.util.Formatter(StringBuilder()), weatherData.dateUTC, weatherData.dateUTC,
                    DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR, spot.timeZone.id
                ).toString()
                items.add(ForecastListAdapter.DayListItem(dayOfYear, title))
            }
            items.add(ForecastListAdapter.ForecastListItem(weatherData, forecastData.isWindAlertConfigMatch(weatherData), dayOfYear))
        }
        if (items.isNotEmpty()) {
            items.add(ForecastListAdapter.UpdateInfoListItem(forecastData.apiTimeData))
        }
        adapter.differ.submitList(items, commit)
    }
}
