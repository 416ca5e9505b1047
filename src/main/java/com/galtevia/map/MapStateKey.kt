/*
 * Pairs a spot id with a forecast model as one key that compares by value.
 */
package com.galtevia.map

import com.galtevia.data.ForecastModel

data class MapStateKey (
    val spotId: String,
    val forecastModel: ForecastModel
)
