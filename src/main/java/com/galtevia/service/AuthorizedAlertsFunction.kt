package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData

class AuthorizedAlertsFunction(private val service: WindAlertForecastService) :
    (Boolean) -> lc.f_2<List<*>> {
    /**
     * Without authorisation an empty list is returned, so no forecast gets an alert match.
     */
    override fun invoke(authorized: Boolean): lc.f_2<List<*>> =
        if (authorized) {
            // Both flags passed to getAlertConfigs are false.
            uc.x(
                service.windAlertConfigApi
                    .getAlertConfigs(
                        false,
                        false,
                    ).j()
                    .o(ApiResult.success(ApiTimeData(), emptyList<Any>())),
                ApiResultListExtractor,
            )
        } else {
            lc.f_2.u(ArrayList<Any>())
        }
}
