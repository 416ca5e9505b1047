/*
 * Records as eight flags which data a spot offers, built by two factories that look for fixed
 * entries in a set of tags and, in one case, a set of forecast product names. A flag is true only
 * on an exact match, so empty sets give all false.
 */
package com.galtevia.data

import java.io.Serializable

data class SpotFeatures(
    val hasSuperForecast: Boolean,
    val hasStatistic: Boolean,
    val hasReport: Boolean,
    val hasForecast: Boolean,
    val hasWaveReport: Boolean,
    val hasWaveForecast: Boolean,
    val hasTides: Boolean,
    val isSomeCity: Boolean
) : Serializable {

    companion object {
        private const val serialVersionUID = 6096164526566061666L

        /**
         * The superforecast and forecast flags come from the product names of ForecastModel.SFC
         * and GFS, and the other six come from tags.
         */
        fun fromTagsAndFCProducts(tags: Set<String>, fcProducts: Set<String>): SpotFeatures {
            return SpotFeatures(
                fcProducts.contains(ForecastModel.SFC.forecastName),
                tags.contains("meteo.statistic"),
                tags.contains("meteo.has_report"),
                fcProducts.contains(ForecastModel.GFS.forecastName),
                tags.contains("meteo.wave_report"),
                tags.contains("meteo.wave_fc"),
                tags.contains("meteo.has_tide"),
                tags.contains("meta.label")
            )
        }

        /**
         * This is the same mapping, except that both forecast flags are read from their own tags.
         */
        fun fromTagsOnly(tags: Set<String>): SpotFeatures {
            return SpotFeatures(
                tags.contains("meteo.wind_fc_sfc"),
                tags.contains("meteo.statistic"),
                tags.contains("meteo.has_report"),
                tags.contains("meteo.wind_fc_wf"),
                tags.contains("meteo.wave_report"),
                tags.contains("meteo.wave_fc"),
                tags.contains("meteo.has_tide"),
                tags.contains("meta.label")
            )
        }
    }
}
