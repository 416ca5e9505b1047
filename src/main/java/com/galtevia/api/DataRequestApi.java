package com.galtevia.api;

public interface DataRequestApi {
    /**
     * Loads a forecast by its string key and a numeric model.
     */
    qd.d_2 loadForecastByKey(String id, long model);
}
