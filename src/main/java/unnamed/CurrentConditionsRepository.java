package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CurrentConditionsRepository implements CurrentConditionsSource {

    public final ApiClient api;
    public final ResponseParser singleLoader;
    public final ResponseParser batchLoader;

    public CurrentConditionsRepository(ApiClient api, Session session) {
        this.api = api;
        this.singleLoader = new ResponseParser(this, (byte) 1);
        this.batchLoader = new ResponseParser(this, (byte) 2);
    }

    @Override
    public final ImageSingle getCurrentConditions(String spotId, ReportSource source) {
        String encodedSpotId;
        try {
            encodedSpotId = URLEncoder.encode(spotId, "UTF-8");
            encodedSpotId = StringTools.replaceAll(encodedSpotId, "+", "%20");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logError("UTF-8 encoding not supported", e);
            return null;
        }

        String format = String.format(Locale.US, "v3/currentconditions/%s/?limit=%d&source=%s",
                encodedSpotId, 1, source.toString());

        SingleResult response = api.request(format, RequestPolicies.standard);
        return batchLoader.parse(response)
                .shared()
                .observeOn(UiSchedulers.main());
    }

    @Override
    public final ImageSingle getCurrentConditionsBatch(Collection spotIds, ReportSource source) {
        if (spotIds.isEmpty()) {
            ApiTimeData timeData = new ApiTimeData(7, 0L, 0L);
            return ImageSingle.of(new ApiResult<>(timeData, EmptyItems.INSTANCE, null));
        }

        if (spotIds.size() > 100) {
            List spotIdList = ListJoiner.toList((Iterable) spotIds);
            return ImageSingle.combine(
                    getCurrentConditionsBatch(ListJoiner.take(100, spotIdList), source),
                    getCurrentConditionsBatch(ListJoiner.takeLast(spotIdList.size() - 100, spotIdList), source));
        }

        String format = StreamUtils.formatPath("v3/currentconditions/%s/?limit=%d&source=%s",
                StreamUtils.joinIds(StreamUtils.collect((Iterable) spotIds)), spotIds.size(), source.toString());

        SingleResult response = api.request(format, RequestPolicies.standard);
        ParsedSingle parsed = singleLoader.parse(response);
        ThreadScheduler scheduler = UiSchedulers.main();
        return new ObserveOnSingle(parsed, scheduler, (byte) 0).shared();
    }

    public static CurrentConditions parseCurrentConditions(String spotId, JSONObject json, ApiTimeData timeData) throws GalteviaJSONParsingException {
        String source;
        try {
            source = json.getString("");
        } catch (JSONException e) {
            throw new GalteviaJSONParsingException(e, "", "");
        }

        Object companion = CurrentConditions.Companion;
        ForecastHour foreCast = AppUtils2.parseCurrentWeather(json);

        String prefix = "";
        Locale locale = Locale.US;
        String sourceLowerCase = source.toLowerCase(locale);
        String prefixLowerCase = prefix.toLowerCase(locale);
        boolean fromReport = sourceLowerCase.equals(prefixLowerCase);
        return new CurrentConditions(spotId, foreCast, fromReport, timeData);
    }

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
                parsedMap.put(spotId, parseCurrentConditions(spotId, ccSpotObject, timeData));
            }

            return parsedMap;

        } catch (JSONException ex) {
            ErrorLogger.logException("", ex);
            return null;
        }
    }

}
