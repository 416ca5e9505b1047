package com.galtevia.api;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

public interface ForecastApi {
    /**
     * Loads a forecast for a spot using the selected forecast model.
     */
    qd.d_2 loadForecast(Spot spot, ForecastModel selectedModel);
}
