package app.widget2

import com.galtevia.data.ForecastModel

/** A forecast model to choose, and whether the user may choose it (SFC needs Plus). */
data class ForecastModelSettings(val forecastModel: ForecastModel, val isEnabled: Boolean)
