/*
 * Loads a spot's forecast and joins it, through ForecastAlertFunction, with the spot's active
 * alert configurations for the same forecast model.
 */
package com.galtevia.service

import ae.o_2
import com.galtevia.api.AlertApi
import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import qd.d_2

class SpotAlertService(
        val forecastService: ForecastWithTidesProvider,
        val userService: UserService2,
        val authorizationService: AuthorizationService,
        val alertConfigAPI: AlertApi) : AlertService {

    override fun loadForecast(spot: Spot, forecastModel: ForecastModel): d_2<*> {
        val forecastObservable = forecastService.loadForecast(spot, forecastModel)
        val spotId = spot.spotId
        // Alerts are requested only for a valid current user with wind alerts enabled; otherwise
        // an empty list is used.
        val alertsObservable = if (userService.isCurrentUserValid() &&
                authorizationService.isFeatureEnabled(AppFeature.WIND_ALERTS)) {
            alertConfigAPI.getAlerts(false, false).i()
                    .t(ApiResult.success<List<AlertConfig>>(ApiTimeData(), listOf()))
                    .r(ResultHandler(1, spotId, forecastModel))
        } else {
            d_2.q(mutableListOf<AlertConfig>())
        }

        return d_2.f(
                forecastObservable, o_2(alertsObservable, 0), ForecastAlertFunction(this, spot, forecastModel))
    }
}
