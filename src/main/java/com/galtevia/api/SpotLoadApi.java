package com.galtevia.api;

import java.util.Collection;

public interface SpotLoadApi {
    /**
     * Loads one spot or a collection, reporting through a ForecastClickListener.
     */
    qd.d_2 loadSpotsWithCallback(Collection activeSpots, ForecastClickListener listener);

    qd.d_2 loadSpotWithCallback(String id, ForecastClickListener listener);
}
