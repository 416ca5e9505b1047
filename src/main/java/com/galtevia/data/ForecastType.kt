/*
 * Defines two forecast kinds whose Gson JSON names match their forecastName strings.
 */
package com.galtevia.data

import com.google.gson.annotations.SerializedName

enum class ForecastType(val forecastName: String) {
    @SerializedName("gfs") GFS("gfs"),
    @SerializedName("sfc") SFC("sfc");

    /**
     * True only for SFC; GFS returns false.
     */
    fun isSuperforecast(): Boolean {
        return this == SFC
    }
}
