/*
 * Declares loading a forecast for a Spot and a ForecastModel as an untyped Observable.
 */
package com.galtevia.api;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

public interface ForecastApi {
    io.reactivex.rxjava3.core.Observable loadForecast(Spot spot, ForecastModel selectedModel);
}
