package com.galtevia.service

import api.AlertConfigService
import com.google.android.gms.internal.ads.eu
import com.galtevia.data.ApiResult
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import com.galtevia.data.alertconfig.WindFCAlertConfigContent
import java.util.Calendar

class WindAlertForecastService(
    val forecastService: ForecastSource,
    val sessionService: ISessionService,
    val authorizationService: AuthorizationService,
    val windAlertConfigApi: AlertConfigService,
) : ForecastSource {
    override fun getForecasts(
        spot: Spot,
        forecastModel: ForecastModel,
    ): lc.f_2<ApiResult<ForecastData>> {
        val forecastData = forecastService.getForecasts(spot, forecastModel)
        // Logged-out users get an empty alert list, so forecasts come back unmarked.
        val alerts: lc.f_2<List<*>> =
            if (sessionService.isLoggedIn) {
                uc.j0_2(
                    authorizationService.authorize(AuthorizationService.Feature.WIND_ALERTS),
                ).r(AuthorizedAlertsFunction(this))
            } else {
                lc.f_2.u(ArrayList<AlertConfig>())
            }
        // The returned ApiResult is the one from the forecast source; matches are added to its
        // data in place.
        return lc.f_2.h(forecastData, alerts) { forecastDataApiResult: ApiResult<ForecastData>, alertConfigs: List<*> ->
            forecastDataApiResult.data?.let { data ->
                if (alertConfigs.isNotEmpty() && spot.isComplete) {
                    val spotId = spot.spotId
                    val timeZone =
                        spot.getTimeZone()
                    // One calendar in the spot's time zone is reused for every forecast, so hour
                    // and weekday are local to the spot.
                    val calendar = Calendar.getInstance(timeZone)
                    data.forecasts.forEach { forecast ->
                        alertConfigs
                            .find { item ->
                                val alert = item as AlertConfig
                                val config = alert.alertConfigContent
                                val windMatched =
                                    if (config !is WindFCAlertConfigContent) {
                                        false
                                    } else if (alert.spotId != spotId) {
                                        false
                                    } else if (alert.source != forecastModel) {
                                        false
                                    } else if (config.includeGusts) {
                                        // With includeGusts, when eu.b is false the gust speed
                                        // must lie within windspeedFrom..windspeedTo inclusive;
                                        // NaN gusts never match.
                                        if (!eu.b(forecast, config)) {
                                            if (!forecast.gustsSpeed.isNaN() &&
                                                forecast.gustsSpeed >= config.windspeedFrom &&
                                                forecast.gustsSpeed <= config.windspeedTo
                                            ) {
                                                // A wind direction of 999 never matches in any
                                                // branch.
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
                                        eu.b(forecast, config) &&
                                            forecast.windDirection != 999 &&
                                            config.directions.any {
                                                it.isInSector(forecast.windDirection)
                                            }
                                    }
                                if (!windMatched) return@find false
                                val options = alert.alertConfigOptions
                                val hoursMatched =
                                    run {
                                        // Time must be set per forecast, since the calendar is
                                        // shared across iterations.
                                        calendar.setTimeInMillis(forecast.dateUTC)
                                        val hour =
                                            calendar.get(
                                                Calendar.HOUR_OF_DAY,
                                            )
                                        // An includeHours entry of 24 matches every hour.
                                        options.includeHours.contains(hour) ||
                                            options.includeHours.contains(24)
                                    }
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

            forecastDataApiResult
        }
    }
}
