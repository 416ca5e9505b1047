/*
 * Turns the wind-alert authorization flag into the user's alert config list. Authorized users get
 * the list from the service's windAlertConfigApi, and a fetch error, an empty result or null data
 * each become an empty list. Unauthorized users get an empty list without any request.
 */
package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.ApiTimeData
import io.reactivex.rxjava3.core.Single

class AuthorizedAlertsFunction(private val service: WindAlertForecastService) :
    (Boolean) -> Single<List<*>> {
    override fun invoke(authorized: Boolean): Single<List<*>> =
        if (authorized) {
            // Both flags passed to fetchAll are false.
            service.windAlertConfigApi
                .fetchAll(
                    false,
                    false,
                ).onErrorComplete()
                .defaultIfEmpty(ApiResult.success(ApiTimeData(), emptyList<Any>()))
                .map(ApiResultListExtractor::invoke)
        } else {
            Single.just(ArrayList<Any>())
        }
}
