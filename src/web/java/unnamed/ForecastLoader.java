package unnamed;

import com.galtevia.api.ForecastApi;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.core.Observable;

/** Loads a spot's forecast of one model (an ApiResult of ForecastData) through the forecast API. */
public final class ForecastLoader {
    private final ForecastApi forecastApi;

    public ForecastLoader(ForecastApi forecastApi) {
        this.forecastApi = forecastApi;
    }

    public Observable load(Spot spot, ForecastModel model) {
        return forecastApi.loadForecast(spot, model);
    }
}
