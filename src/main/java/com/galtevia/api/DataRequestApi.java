/*
 * Declares loading a forecast by string id and long model, as an untyped Observable.
 */
package com.galtevia.api;

public interface DataRequestApi {
    io.reactivex.rxjava3.core.Observable loadForecastByKey(String id, long model);
}
