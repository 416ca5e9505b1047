/*
 * Builds current-conditions requests for one spot or a batch of spots, sends them through the API
 * client on the I/O scheduler and hands the raw responses to one of two response parsers. Callers
 * get a cached Single that delivers on the Android main thread. Batches of more than 100 ids are
 * split recursively and their result maps merged. The static helpers turn a JSON body into an
 * ordered map from spot id to parsed conditions, one entry per key of its "cc" object.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.WeatherData;
import com.galtevia.service.ISessionService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

public final class CurrentConditionsRepository implements CurrentConditionsSource {

    public final ApiClient api;
    public final ResponseParser singleLoader;
    public final ResponseParser batchLoader;

    /**
     * Each parser gets this repository and a distinct byte tag. The session argument is not
     * stored.
     */
    public CurrentConditionsRepository(ApiClient api, ISessionService session) {
        this.api = api;
        this.singleLoader = new ResponseParser(this, (byte) 1);
        this.batchLoader = new ResponseParser(this, (byte) 2);
    }

    @Override
    public final Single<ApiResult> getCurrentConditions(String spotId, ReportSource source) {
        String encodedSpotId;
        try {
            // URLEncoder produces form encoding, which writes a space as '+'. The replace turns
            // that into %20 so the id stays correct as a path segment: "a b" becomes "a+b" and
            // then "a%20b".
            encodedSpotId = URLEncoder.encode(spotId, "UTF-8");
            encodedSpotId = encodedSpotId.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "UTF-8 encoding not supported");
            return null;
        }

        // A single spot is requested with limit 1 and the source's toString value.
        String format = String.format(Locale.US, "v3/currentconditions/%s/?limit=%d&source=%s",
                encodedSpotId, 1, source.toString());

        Single<ApiResult> response = api.get(format, Schedulers.io());
        // cache() lets every subscriber share one network call and one parse instead of repeating
        // the request.
        return batchLoader.parse(response)
                .cache()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final Single<ApiResult> getCurrentConditionsBatch(Collection spotIds, ReportSource source) {
        // An empty collection makes no request and yields fresh time data, an empty map and no
        // exception.
        if (spotIds.isEmpty()) {
            ApiTimeData timeData = new ApiTimeData();
            return Single.just(new ApiResult<>(timeData, new LinkedHashMap<>(), null));
        }

        // Splitting is recursive. For 250 ids the first call takes 100 and the rest 150, and the
        // 150 splits again into 100 and 50, so three requests are made.
        if (spotIds.size() > 100) {
            List spotIdList = new ArrayList(spotIds);
            // The first 100 and the rest are loaded apart and their maps joined; the first error wins.
            return Single.zip(
                    getCurrentConditionsBatch(spotIdList.subList(0, 100), source),
                    getCurrentConditionsBatch(spotIdList.subList(100, spotIdList.size()), source),
                    (first, rest) -> {
                        LinkedHashMap joined = new LinkedHashMap();
                        // The first chunk is copied first, so the merged map keeps that order. Any
                        // duplicate key found in the later chunk overwrites it. Time data always
                        // comes from the first chunk.
                        if (first.getData() != null) joined.putAll((LinkedHashMap) first.getData());
                        if (rest.getData() != null) joined.putAll((LinkedHashMap) rest.getData());
                        return new ApiResult<>(first.getApiTimeData(), joined,
                                first.getException() != null ? first.getException() : rest.getException());
                    });
        }

        // Ids are joined with commas and limit equals their count, so ["a","b"] gives
        // "v3/currentconditions/a,b/?limit=2&source=...". Every element must be a String for
        // String.join to accept it.
        String format = String.format(Locale.US, "v3/currentconditions/%s/?limit=%d&source=%s",
                String.join(",", (Iterable<String>) spotIds), spotIds.size(), source.toString());

        Single<ApiResult> response = api.get(format, Schedulers.io());
        Single<ApiResult> parsed = singleLoader.parse(response);
        return parsed.observeOn(AndroidSchedulers.mainThread()).cache();
    }

    /**
     * Reads one string field from the spot's JSON and turns a missing field into
     * GalteviaJSONParsingException. The weather data is parsed from the same object. fromReport is
     * true when the field equals a fixed prefix, compared after lowercasing both with Locale.US so
     * the device locale cannot change the result.
     */
    public static CurrentConditions parseCurrentConditions(String spotId, JSONObject json, ApiTimeData timeData) throws GalteviaJSONParsingException {
        String source;
        try {
            source = json.getString("");
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException("", "", e);
        }

        Object companion = CurrentConditions.Companion;
        WeatherData foreCast = WeatherJsonParser.parseCurrentWeather(json);

        String prefix = "";
        Locale locale = Locale.US;
        String sourceLowerCase = source.toLowerCase(locale);
        String prefixLowerCase = prefix.toLowerCase(locale);
        boolean fromReport = sourceLowerCase.equals(prefixLowerCase);
        return new CurrentConditions(spotId, foreCast, fromReport, timeData);
    }

    /**
     * Returns a LinkedHashMap so entries keep the key order of the JSON iterator. A body that
     * cannot be tokenized, or whose top-level value is not an object, throws
     * GalteviaJSONParsingException. A JSONException from a missing "cc" object or a non-object
     * spot entry is logged and yields null instead.
     */
    public static LinkedHashMap<String, CurrentConditions> parseCurrentConditionsMap(String json, ApiTimeData timeData) throws GalteviaJSONParsingException {
        LinkedHashMap<String, CurrentConditions> parsedMap = new LinkedHashMap<>();

        try {
            Object value;
            JSONObject ccObject;

            JSONTokener tokener = new JSONTokener(json);
            try {
                value = tokener.nextValue();
            } catch (JSONException e) {
                throw new GalteviaJSONParsingException("", e);
            }
            // A top-level array, string, number or JSON null is not a JSONObject and leads to the
            // throw below.
            if (value instanceof JSONObject) {
                ccObject = (JSONObject) value;
            } else {
                ccObject = null;
            }
            if (ccObject == null) {
                throw new GalteviaJSONParsingException("");
            }

            JSONObject ccListObject = ccObject.getJSONObject("cc");
            for (Iterator<String> i = ccListObject.keys(); i.hasNext();) {
                String spotId = i.next();
                JSONObject ccSpotObject = ccListObject.getJSONObject(spotId);
                // Each key of the "cc" object is used as the spot id and is also passed into the
                // parsed conditions.
                parsedMap.put(spotId, parseCurrentConditions(spotId, ccSpotObject, timeData));
            }

            return parsedMap;

        } catch (JSONException ex) {
            Timber.e(ex);
            return null;
        }
    }

}
