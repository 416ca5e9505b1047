package com.galtevia.service

import com.galtevia.data.ForecastModel

/** The newest known model update (a timestamp) of each forecast model. */
interface ForecastIdStore {
    fun store(timestamp: Long, forecastModel: ForecastModel)

    fun idFor(forecastModel: ForecastModel): Long
}
