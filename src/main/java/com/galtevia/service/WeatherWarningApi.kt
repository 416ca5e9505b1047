package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.WeatherWarningAPIResult
import io.reactivex.rxjava3.core.Single

/**
 * The weather warnings in force at a spot.
 */
interface WeatherWarningApi {
    fun fetchWarnings(spotId: String): Single<ApiResult<WeatherWarningAPIResult>>
}
