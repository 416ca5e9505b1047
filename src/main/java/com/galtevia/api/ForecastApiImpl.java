/*
 * Builds the forecast path for a spot and model, fetches it through the ApiClient on the io
 * scheduler, parses the reply with a ResponseParser and delivers it on the main thread.
 */
package com.galtevia.api;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.LanguageProvider;
import unnamed.ResponseParser;

/**
 * A spot's forecast of one model (gfs: 8 steps a day, sfc: 24), as an ApiResult of ForecastData on
 * the main thread.
 */
public final class ForecastApiImpl implements ForecastApi {
    public final ApiClient client;
    private final ResponseParser forecastParser = new ResponseParser((byte) 3);

    public ForecastApiImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable loadForecast(Spot spot, ForecastModel selectedModel) {
        String path;
        try {
            // URLEncoder writes spaces as '+', which a path segment would not read as a space, so
            // they become %20; Locale.US keeps formatting independent of the device locale.
            path = String.format(Locale.US, "v2/spots/%s/forecasts/?model=%s&lang=%s",
                    URLEncoder.encode(spot.getSpotId(), "UTF-8").replace("+", "%20"),
                    selectedModel.getForecastName(), LanguageProvider.getLanguage());
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this checked exception cannot occur.
            throw new IllegalStateException(e);
        }
        return forecastParser.parse(client.get(path, Schedulers.io())).toObservable().observeOn(AndroidSchedulers.mainThread());
    }
}
