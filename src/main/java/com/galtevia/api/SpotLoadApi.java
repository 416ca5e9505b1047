/*
 * Declares loading several active spots or one spot by id, each with a ForecastClickListener, as
 * untyped Observables.
 */
package com.galtevia.api;

import java.util.Collection;

public interface SpotLoadApi {
    io.reactivex.rxjava3.core.Observable loadSpotsWithCallback(Collection activeSpots, ForecastClickListener listener);

    io.reactivex.rxjava3.core.Observable loadSpotWithCallback(String id, ForecastClickListener listener);
}
