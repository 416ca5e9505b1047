package modelconv

import com.galtevia.data.ForecastModel

/** Conversions between a spot's data and the wind map's state. */
object ModelConversions {

    /** The map's model for a spot's forecast model: the map keeps the same two models, GFS (forecast) and SFC (superforecast). */
    @JvmStatic
    fun toMapForecastModel(model: ForecastModel): ForecastModel = when (model) {
        ForecastModel.GFS -> ForecastModel.GFS
        ForecastModel.SFC -> ForecastModel.SFC
    }
}
