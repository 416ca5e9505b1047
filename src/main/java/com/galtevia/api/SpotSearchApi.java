/*
 * Declares spot lookups by id, by name, or by a list of ids, each returning an untyped Observable.
 */
package com.galtevia.api;

import java.util.List;

public interface SpotSearchApi {
    io.reactivex.rxjava3.core.Observable loadSpot(String id);

    io.reactivex.rxjava3.core.Observable loadSpotByName(String name);

    io.reactivex.rxjava3.core.Observable loadSpots(List id);
}
