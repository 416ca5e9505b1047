/*
 * Loads a spot's forecast and marks each forecast entry that matches one of the user's wind alert
 * configs. Configs are fetched only for a logged-in user, using the first wind-alert authorization
 * value and AuthorizedAlertsFunction, which reads windAlertConfigApi from this service. Otherwise
 * the config list is empty. The forecast stream is zipped with the config list, and matches are
 * recorded on the forecast data in place.
 */
package com.galtevia.service

import com.galtevia.api.ForecastApi
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.data.alertconfig.WindFCAlertConfigContent
import com.galtevia.data.WeatherData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import unnamed.AlertConfigService

class WindAlertForecastService(
    val forecastService: ForecastApi,
    val sessionService: UserService,
    val authorizationService: DefaultPaymentAuthorizationService,
    val windAlertConfigApi: AlertConfigService,
) : AlertService {
    override fun loadForecast(
        spot: Spot,
        forecastModel: ForecastModel,
    ): Observable<ApiResult<ForecastData>> {
        @Suppress("UNCHECKED_CAST")
        val forecastData = forecastService.loadForecast(spot, forecastModel) as Observable<ApiResult<ForecastData>>
        // A Single, so exactly one config list joins the zip. An error from the authorization
        // stream fails it, and so does that stream completing without a value, because
        // firstOrError turns that into an error.
        val alerts: Single<List<*>> =
            if (sessionService.isLoggedIn) {
                authorizationService.observeAuthorization(AppFeature.WIND_ALERTS, false)
                    .firstOrError().flatMap(AuthorizedAlertsFunction(this)::invoke)
            } else {
                Single.just(ArrayList<AlertConfig>())
            }
        // zip pairs items by position, and the alert side emits once, so only the first forecast
        // result passes and the output then completes. If data is null, the config list is empty
        // or the spot is incomplete, the result passes through unmarked.
        return Observable.zip(forecastData, alerts.toObservable()) { forecastDataApiResult: ApiResult<ForecastData>, alertConfigs: List<*> ->
            forecastDataApiResult.data?.let { data ->
                if (alertConfigs.isNotEmpty() && spot.isComplete) {
                    val spotId = spot.spotId
                    val timeZone =
                        spot.timeZone
                    // One Calendar in the spot's time zone is reused for every entry and reset
                    // with setTimeInMillis before each read. Hours and weekdays are therefore the
                    // spot's local ones.
                    val calendar = Calendar.getInstance(timeZone)
                    // find stops at the first matching config, so each entry is added at most
                    // once, however many configs match it.
                    data.getForecasts().forEach { forecast ->
                        alertConfigs
                            .find { item ->
                                val alert = item as AlertConfig
                                val config = alert.alertConfigContent
                                // Example with a range of 15..25: wind 12 with gusts 18 matches
                                // only when includeGusts is set, and wind 20 matches without gusts
                                // being checked. A direction of 999 never matches, and the
                                // direction must lie inside at least one sector.
                                val windMatched =
                                    if (config !is WindFCAlertConfigContent) {
                                        false
                                    } else if (alert.spotId != spotId) {
                                        false
                                    } else if (alert.source != forecastModel) {
                                        false
                                    } else if (config.includeGusts) {
                                        // With includeGusts, when the wind speed is out of range the gust speed
                                        // must lie within windspeedFrom..windspeedTo inclusive;
                                        // NaN gusts never match.
                                        if (!isWindSpeedInRange(forecast, config)) {
                                            if (!forecast.gustsSpeed.isNaN() &&
                                                forecast.gustsSpeed >= config.windspeedFrom &&
                                                forecast.gustsSpeed <= config.windspeedTo
                                            ) {
                                                if (forecast.windDirection != 999) {
                                                    config.directions.any {
                                                        it.isInSector(forecast.windDirection)
                                                    }
                                                } else {
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            forecast.windDirection != 999 &&
                                                config.directions.any {
                                                    it.isInSector(forecast.windDirection)
                                                }
                                        }
                                    } else {
                                        isWindSpeedInRange(forecast, config) &&
                                            forecast.windDirection != 999 &&
                                            config.directions.any {
                                                it.isInSector(forecast.windDirection)
                                            }
                                    }
                                if (!windMatched) return@find false
                                val options = alert.alertConfigOptions
                                // includeHours holds local hours 0..23, and a list containing 24
                                // matches every hour. For example, an entry at 14:00 local time
                                // matches only if 14 or 24 is listed.
                                val hoursMatched =
                                    run {
                                        calendar.setTimeInMillis(forecast.dateUTC)
                                        val hour =
                                            calendar.get(
                                                Calendar.HOUR_OF_DAY,
                                            )
                                        options.includeHours.contains(hour) ||
                                            options.includeHours.contains(24)
                                    }
                                // Days are numbered 0 for Monday through 6 for Sunday, derived
                                // from DAY_OF_WEEK (Sunday 1, Monday 2), and a list containing 7
                                // matches every day. For example, a Wednesday (DAY_OF_WEEK 4)
                                // becomes 2.
                                val daysMatched =
                                    if (options.includeDays.contains(7)) {
                                        true
                                    } else {
                                        calendar.setTimeInMillis(forecast.dateUTC)
                                        val day =
                                            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                                                2 -> 0
                                                3 -> 1
                                                4 -> 2
                                                5 -> 3
                                                6 -> 4
                                                7 -> 5
                                                else -> 6
                                            }
                                        day in options.includeDays
                                    }
                                hoursMatched && daysMatched
                            }?.apply { data.addWindAlertConfigMatch(forecast) }
                    }
                }
            }

            // Returns the same result object, which now carries the marks added to its data.
            forecastDataApiResult
        }
    }

    /** The forecast's wind speed (knots) lies within the config's range, bounds included; NaN never matches. */
    private fun isWindSpeedInRange(forecast: WeatherData, config: WindFCAlertConfigContent): Boolean =
        !forecast.windSpeed.isNaN() && forecast.windSpeed >= config.windspeedFrom && forecast.windSpeed <= config.windspeedTo
}
