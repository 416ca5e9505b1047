/*
 * Loads spots from the backend with GETs on v2/spots: one spot by id or by keyword, or several ids
 * joined into one path. Each request runs on the io scheduler, and its reply goes through the
 * parser for its shape. deliver then turns the Single into an Observable that emits on the Android
 * main thread.
 */
package com.galtevia.service;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ResponseParser;

/**
 * Spots from the backend: one by id or by keyword (ApiResult of a Spot), several by id (ApiResult
 * of a map by spot id). Results arrive on the main thread.
 */
public final class SpotServiceImpl implements SpotService {
    public final ApiClient client;
    private final ResponseParser spotMapParser = new ResponseParser((byte) 9);
    private final ResponseParser spotParser = new ResponseParser((byte) 10);

    public SpotServiceImpl(ApiClient client) {
        this.client = client;
    }

    @Override
    public Observable loadSpot(String id) {
        return deliver(spotParser.parse(client.get("v2/spots/" + encode(id) + "/", Schedulers.io())));
    }

    @Override
    public Observable loadSpotByName(String name) {
        return deliver(spotParser.parse(client.get("v2/spots?keyword=" + encode(name), Schedulers.io())));
    }

    @Override
    public Observable loadSpots(List ids) {
        // Empty input returns an immediate result with fresh time data and an empty map, without
        // any request or main-thread hop.
        if (ids.isEmpty()) {
            return Observable.just(new ApiResult<>(new ApiTimeData(), new LinkedHashMap<>(), null));
        }
        // Each id is turned into a string and encoded before joining, so ids 12 and "a b" give
        // v2/spots/12,a%20b/.
        List<String> encoded = new ArrayList<>();
        for (Object id : ids) {
            encoded.add(encode(String.valueOf(id)));
        }
        return deliver(spotMapParser.parse(client.get("v2/spots/" + String.join(",", encoded) + "/", Schedulers.io())));
    }

    private static Observable<ApiResult> deliver(Single<ApiResult> result) {
        return result.toObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /** URLEncoder writes spaces as '+'; a path needs %20. */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
