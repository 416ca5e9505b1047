/*
 * Pairs a spot id with a forecast model, serializable under a fixed version id.
 */
package com.galtevia.data

import java.io.Serializable

data class HomeSpot(val spotId: String, val forecastModel: ForecastModel): Serializable {
    companion object {
        private const val serialVersionUID = 3600887397233123260L
    }
}
