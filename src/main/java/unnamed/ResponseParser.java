/*
 * Converts the text of one API response into a typed result, with the target chosen by the byte
 * kind fixed when the object is built. parse switches on kind. Most branches read the root with
 * JSONTokener, check that it is an array or an object, and then walk the elements, handing each
 * one to a per-item parser such as JsonItemParser, SnapshotMapUtils or a Companion.fromJson. The
 * tide and webcam branches go through the private helpers below. The instance holds no state
 * beyond kind, so a parser can be reused for any number of responses of the same kind.
 */
package unnamed;

import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.ContentType;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.ForecastData;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.NorteVioV3Metadata;
import com.galtevia.data.MapTemplateResultV3;
import com.galtevia.data.MapTemplateResultV3Entry;
import com.galtevia.data.NearbyTideStation;
import com.galtevia.data.ParameterType;
import com.galtevia.data.PastReportsData;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.data.WeatherWarningCategory;
import com.galtevia.data.WeatherWarningSummary;
import com.galtevia.data.WebcamInfo;
import com.galtevia.data.WeatherData;
import com.galtevia.data.WindAlert;
import com.galtevia.data.tide.TideData;
import com.galtevia.data.tide.TideEntry;
import com.galtevia.data.tide.TideStage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

/**
 * Turns a raw response string into the result type chosen by kind. Each case expects its own root
 * shape, a JSON array or a JSON object, and has its own failure policy. Some cases throw
 * GalteviaJSONParsingException; others log an error code and return null.
 */
public final class ResponseParser extends ResponseConverter {
    /**
     * Branches either return their value at once or store it in result and break. Any branch that
     * breaks without setting result therefore yields null, which callers must expect alongside the
     * exceptions.
     */
    @Override
    public final Object parse(String response, ApiTimeData apiTimeData) throws GalteviaClientOutdatedException, GalteviaJSONParsingException, JSONException {
        // Only the past-reports branch (kind 7) assigns this. It is declared here because it sits
        // outside that case's block.
        JSONArray reportArray;

        // This stays null unless a break-style branch stores a value first. A branch that logs an
        // error and breaks returns null.
        Object result = null;
        // Kinds 0 to 14 have their own cases. Every other byte value, negative ones included,
        // falls to the wind-alert default branch.
        switch (kind) {
            // Parses a JSON array of item configs into a list, one JsonItemParser.parseItem result
            // per element, in array order.
            case 0:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object value;
                    try {
                        // nextValue reads only the first JSON value of the text. The getClass call
                        // that follows throws NullPointerException if that value is null.
                        value = new JSONTokener(response).nextValue();
                        value.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-01", e);
                    }
                    // Any root other than an array, such as an object or a bare string, throws
                    // JA-02 instead of being read.
                    JSONArray configArray = (value instanceof JSONArray ? (JSONArray) value : null);
                    if (configArray == null) {
                        throw new GalteviaJSONParsingException("JA-02");
                    }

                    // The list is sized to the array, so an empty array gives an empty list, not
                    // null.
                    ArrayList configs = new ArrayList(configArray.length());
                    int length = configArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject configObj = configArray.getJSONObject(i);
                        configObj.getClass();
                        configs.add(JsonItemParser.parseItem(configObj));
                    }
                    result = configs;
                } catch (JSONException e) {
                    Timber.Forest.e(e, "WCA-04");
                }
                break;
            // Returns the whole current-conditions map built by CurrentConditionsRepository, which
            // does all the parsing for this kind.
            case 1:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);

                return CurrentConditionsRepository.parseCurrentConditionsMap(response, apiTimeData);
            case 2:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);

                // The response must contain exactly one entry
                LinkedHashMap map = CurrentConditionsRepository.parseCurrentConditionsMap(response, apiTimeData);
                if (map.values().size() != 1) {
                    throw new GalteviaJSONParsingException("CCA-02");
                }
                // Because the map holds exactly one value here, the first value the iterator
                // yields is the only entry. For example, a map with entries for two spots would
                // already have thrown CCA-02 above.
                return (CurrentConditions) map.values().iterator().next();
            // Parses a forecast object whose "forecasts" array holds one object per hour.
            case 3: {
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                Object value;
                try {
                    value = new JSONTokener(response).nextValue();
                    value.getClass();
                } catch (JSONException e) {
                    // A tokenizer failure is logged and the branch breaks, so malformed text
                    // returns null. Well-formed text with a non-object root throws JA-04 instead.
                    Timber.Forest.e(e, "JA-03");
                    break;
                }
                JSONObject root = (value instanceof JSONObject ? (JSONObject) value : null);
                if (root == null) {
                    throw new GalteviaJSONParsingException("JA-04");
                }

                // A missing or non-array "forecasts" key raises JSONException. No catch in this
                // branch takes it, so it leaves parse through its throws clause.
                JSONArray forecastArray = root.getJSONArray("forecasts");

                ArrayList forecasts = new ArrayList();
                int forecastsLength = forecastArray.length();
                for (int index = 0; index < forecastsLength; index++) {
                    WeatherData forecastHour;
                    JSONObject hourObj;
                    try {
                        hourObj = forecastArray.getJSONObject(index);
                        hourObj.getClass();
                    } catch (JSONException e) {
                        // The detail is the element index as a string. For example, a bad third
                        // element reports "2".
                        throw new GalteviaJSONParsingException("FA-01", String.valueOf(index), e);
                    }
                    forecastHour = WeatherJsonParser.parseCurrentWeather(hourObj);
                    // Hours with a zero timestamp are dropped silently rather than
                    // failing the whole forecast.
                    if (forecastHour.getDateUTC() != 0) {
                        forecasts.add(forecastHour);
                    }
                }

                // The forecast list keeps response order, minus the dropped zero-time hours, and
                // the set argument is always empty for this kind.
                return new ForecastData(apiTimeData, forecasts, new HashSet());
            }
            // Builds model metadata from a "models" array. Every JSONException inside the outer
            // try, from any required key, ends as FMA-02.
            case 4:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object value;
                    try {
                        value = new JSONTokener(response).nextValue();
                        value.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-03", e);
                    }
                    JSONObject root = (value instanceof JSONObject ? (JSONObject) value : null);
                    if (root == null) {
                        throw new GalteviaJSONParsingException("JA-04");
                    }

                    JSONArray modelsArray = root.getJSONArray("models");
                    // Prefers "t_url_v2" and falls back to "t_url". With neither key present,
                    // org.json optString yields an empty string, not null.
                    String tUrlTemplate = root.optString("t_url_v2", root.optString("t_url"));

                    ArrayList modelList = new ArrayList(modelsArray.length());
                    int modelsLength = modelsArray.length();
                    for (int modelIndex = 0; modelIndex < modelsLength; modelIndex++) {
                        Object modelValue = modelsArray.get(modelIndex);
                        modelValue.getClass();
                        JSONObject modelObj = (JSONObject) modelValue;
                        String modelType = modelObj.getString("type");
                        // Only "sfc" and "gfs" map to a model. Any other type string leaves model
                        // null, and the whole entry is skipped by the continue below.
                        ForecastModel model =
                                Objects.equals(modelType, "sfc")
                                        ? ForecastModel.SFC
                                        : null;
                        if (Objects.equals(modelType, "gfs")) {
                            model = ForecastModel.GFS;
                        }
                        if (model == null) continue;

                        // These three ints are required. A missing key throws JSONException, which
                        // turns into FMA-02 for the whole response, not just this model.
                        int endHorizon = modelObj.getInt("e_hor");
                        int startHorizon = modelObj.getInt("s_hor");
                        int interval = modelObj.getInt("int");

                        // Both default to 0, meaning unknown, when "dt" or "valid_dt" is absent or
                        // empty.
                        long runDt = 0;
                        long dt = 0;

                        try {
                            String dtString = modelObj.optString("dt");
                            String validDtString = modelObj.optString("valid_dt");
                            runDt = dtString.length() > 0 ? IsoDateParser.parseIso8601(dtString, true).getTimeInMillis() : 0L;
                            dt = validDtString.length() > 0 ? IsoDateParser.parseIso8601(validDtString, true).getTimeInMillis() : 0L;
                        } catch (Exception ignore) {
                            runDt = 0;
                        }

                        long initTime;
                        // "run_dt" is mandatory, unlike "dt". A missing key or an unparseable
                        // value both throw FMA-01.
                        try {
                            var runDtString = modelObj.getString("run_dt");
                            runDtString.getClass();
                            initTime = IsoDateParser.parseIso8601(runDtString, true).getTimeInMillis();
                        } catch (Exception e) {
                            throw new GalteviaJSONParsingException("FMA-01");
                        }

                        int zoomMin = modelObj.getInt("data_zoom_min");
                        int zoomMax = modelObj.getInt("data_zoom_max");

                        // Each element of "p" must be an object with a "name" string. A non-object
                        // element fails the cast.
                        JSONArray parameterArray = modelObj.getJSONArray("p");
                        ArrayList parameters = new ArrayList(parameterArray.length());
                        int parameterArrayLength = parameterArray.length();
                        for (int paramIndex =0; paramIndex < parameterArrayLength; paramIndex++) {
                            Object paramValue = parameterArray.get(paramIndex);
                            paramValue.getClass();

                            JSONObject paramObj = (JSONObject) paramValue;
                            String paramName = paramObj.getString("name");
                            ParameterType paramEnumValue;
                            int paramVersion;
                            int selector;
                            String extension;
                            try {
                                paramName.getClass();
                                // Uppercasing with Locale.US keeps the enum lookup independent of
                                // the device locale, for example the Turkish dotless i. A name
                                // "abc" is looked up as "ABC".
                                var locale = Locale.US;
                                locale.getClass();
                                String upperName = paramName.toUpperCase(locale);
                                upperName.getClass();
                                paramEnumValue = ParameterType.valueOf(upperName);
                                paramVersion = paramObj.getInt("version");
                                // "zoom_offset" defaults to -1 and "suffix" to "jpg" when absent.
                                // "version", however, is required.
                                selector = paramObj.optInt("zoom_offset", -1);
                                extension = paramObj.optString("suffix", "jpg");
                                parameters.add(new NorteVioModelData.Parameter(paramEnumValue, paramVersion, selector, extension));
                            } catch (IllegalArgumentException e) {
                                // A parameter name with no ParameterType constant makes valueOf
                                // throw IllegalArgumentException. That one parameter is skipped,
                                // and the model is kept with the parameters that did match.
                                continue;
                            }
                        }

                        // An absent or empty "domain_mask" is passed on as null, never as an empty
                        // string.
                        String domainMask = modelObj.optString("domain_mask");
                        if (domainMask.length() == 0) {
                            domainMask = null;
                        }

                        // Each element of "d" needs "sw" and "ne" arrays of at least two numbers
                        // each. An empty "d" gives an empty list of boxes.
                        JSONArray domainArray = modelObj.getJSONArray("d");
                        ArrayList boundingBoxes = new ArrayList(domainArray.length());
                        int domainArrayLength = domainArray.length();
                        for (int domainIndex = 0; domainIndex < domainArrayLength; domainIndex++) {
                            JSONObject domainObj = domainArray.getJSONObject(domainIndex);
                            JSONArray sw = domainObj.getJSONArray("sw");
                            JSONArray ne = domainObj.getJSONArray("ne");
                            // Each corner is read as a two-element array, index 0 then index 1, in
                            // the order Position takes them.
                            Position swCoord = new Position(sw.getDouble(0), sw.getDouble(1));
                            Position neCoord = new Position(ne.getDouble(0), ne.getDouble(1));
                            boundingBoxes.add(new BoundingBox(swCoord, neCoord));
                        }

                        // Throws NullPointerException on null. With the optString fallback above,
                        // the value is at least an empty string.
                        tUrlTemplate.getClass();

                        // The constructor takes startHorizon before endHorizon, the reverse of the
                        // order in which "e_hor" and "s_hor" were read.
                        modelList.add(
                                new NorteVioModelData(
                                        apiTimeData,
                                        model,
                                        parameters,
                                        boundingBoxes,
                                        startHorizon,
                                        endHorizon,
                                        interval,
                                        initTime,
                                        tUrlTemplate,
                                        domainMask,
                                        zoomMin,
                                        zoomMax,
                                        runDt,
                                        dt
                                )
                        );
                    }
                    return new NorteVioV3Metadata(apiTimeData, modelList);
                } catch (JSONException e) {
                    throw new GalteviaJSONParsingException("FMA-02");
                }
            // Builds map tile templates from the "templates" object, with one entry per
            // ContentType present.
            case 5:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                Object value;
                try {
                    value = new JSONTokener(response).nextValue();
                    value.getClass();
                } catch (JSONException e) {
                    Timber.Forest.e(e, "JA-03");
                    // Malformed text is logged and yields null, while a non-object root throws
                    // JA-04, the same split as in the forecast branch.
                    break;
                }
                JSONObject templatesRoot = (value instanceof JSONObject ? (JSONObject) value : null);
                if (templatesRoot == null) {
                    throw new GalteviaJSONParsingException("JA-04");
                }

                // A missing "templates" object raises JSONException, which leaves parse uncaught.
                JSONObject templateInfoObject = templatesRoot.getJSONObject("templates");

                LinkedHashMap templateInfo = new LinkedHashMap();
                // Walks ContentType in declaration order. The LinkedHashMap therefore keeps
                // enum order, not the order of keys in the response.
                for (ContentType type : ContentType.values()) {
                    String name = type.name();
                    var locale = Locale.US;
                    locale.getClass();
                    String lowercase = name.toLowerCase(locale);
                    lowercase.getClass();
                    // Keys are the enum names in lower case. optJSONObject returns null for an
                    // absent key, so that content type is simply left out of the map.
                    JSONObject typeData = templateInfoObject.optJSONObject(lowercase);
                    if (typeData != null) {
                        String urlTemplate = typeData.getString("tiles");
                        urlTemplate.getClass();
                        String boundingBox = typeData.getString("bounding_box");
                        boundingBox.getClass();
                        // Inside a present type, "tiles", "bounding_box" and "max_zoom" are all
                        // required. One missing field fails the whole call with JSONException.
                        int maxZoom = typeData.getInt("max_zoom");

                        templateInfo.put(type, new MapTemplateResultV3Entry(urlTemplate, boundingBox, maxZoom));
                    }
                }
                return new MapTemplateResultV3(templateInfo);
            // Parses an array of nearby spots, each paired with its distance and direction.
            case 6:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                // The full response text is written to the error log before parsing, on every call
                // of this kind.
                Timber.Forest.e("parseNearbySpots: ".concat(response));

                ArrayList spots = new ArrayList();
                Object spotsValue;
                try {
                    spotsValue = new JSONTokener(response).nextValue();
                    spotsValue.getClass();
                } catch (JSONException e) {
                    Timber.Forest.e(e, "JA-01");
                    break;
                }
                JSONArray spotArray = (spotsValue instanceof JSONArray ? (JSONArray) spotsValue : null);
                if (spotArray == null) {
                    throw new GalteviaJSONParsingException("JA-02");
                }

                int spotArrayLength = spotArray.length();
                for (int spotIndex = 0; spotIndex < spotArrayLength; spotIndex++) {
                    // Each element carries "d" and "dir" next to the spot fields, and the same
                    // object is handed to SnapshotMapUtils.parseSpot.
                    JSONObject entryObj = spotArray.getJSONObject(spotIndex);
                    double distance = entryObj.getDouble("d");
                    int direction = entryObj.getInt("dir");
                    // Direction comes first in the NearbySpot constructor, then distance, although
                    // distance was read first.
                    spots.add(new NearbySpot(direction, distance, SnapshotMapUtils.parseSpot(entryObj, apiTimeData)));
                }
                return spots;
            // Parses an array of past reports, one WeatherData per element.
            case 7:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                Object reportsValue;
                try {
                    reportsValue = new JSONTokener(response).nextValue();
                    reportsValue.getClass();
                } catch (JSONException e) {
                    Timber.Forest.e(e, "JA-01");
                    break;
                }
                reportArray = reportsValue instanceof JSONArray ? (JSONArray) reportsValue : null;

                if (reportArray == null) {
                    throw new GalteviaJSONParsingException("JA-02");
                }
                ArrayList reports = new ArrayList(reportArray.length());

                int reportArrayLength = reportArray.length();
                for (int reportIndex = 0; reportIndex < reportArrayLength; reportIndex++) {
                    JSONObject reportObj;
                    try {
                        reportObj = reportArray.getJSONObject(reportIndex);
                        reportObj.getClass();
                    } catch (JSONException e) {
                        // The detail is "R" plus the index. For example, a bad first element
                        // reports "R0".
                        throw new GalteviaJSONParsingException("PRA-01", "R" + reportIndex, e);
                    }
                    // Reports whose time is 0 come back as null and are skipped, so the list can
                    // be shorter than the array.
                    WeatherData report = parseForecastHour(reportObj);
                    if (report != null) {
                        reports.add(report);
                    }
                }
                return new PastReportsData(reports, apiTimeData);
            // Parses search suggestions grouped into spots, regions and countries.
            case 8:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object searchValue;
                    try {
                        searchValue = new JSONTokener(response).nextValue();
                        searchValue.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-03", e);
                    }
                    JSONObject searchRoot = (searchValue instanceof JSONObject ? (JSONObject) searchValue : null);
                    if (searchRoot == null) {
                        throw new GalteviaJSONParsingException("JA-04");
                    }

                    // "suggestions" and its "spot", "country" and "region" arrays are all
                    // required. A missing one raises JSONException, which is logged as SA-01 and
                    // leaves result null.
                    JSONObject suggestions = searchRoot.getJSONObject("suggestions");
                    JSONArray spotSuggestions = suggestions.getJSONArray("spot");
                    JSONArray countries = suggestions.getJSONArray("country");
                    JSONArray regions = suggestions.getJSONArray("region");

                    ArrayList spotResults = new ArrayList(spotSuggestions.length());
                    int spotSuggestionsLength = spotSuggestions.length();
                    for (int spotIndex = 0; spotIndex < spotSuggestionsLength; spotIndex++) {
                        JSONObject spotObj = spotSuggestions.getJSONObject(spotIndex);
                        spotObj.getClass();
                        spotResults.add(SnapshotMapUtils.parseSpot(spotObj, apiTimeData));
                    }

                    // Regions are parsed before countries. The result constructor takes spots,
                    // then regions, then countries.
                    regions.getClass();
                    ArrayList regionResults = LocationListParser.parseList(regions, apiTimeData);

                    countries.getClass();
                    ArrayList countryResults = LocationListParser.parseList(countries, apiTimeData);

                    result = new AutoCompleteSearchResult(spotResults, regionResults, countryResults, apiTimeData, "");
                } catch (JSONException e) {
                    Timber.Forest.e(e, "SA-01");
                }
                break;
            // Returns the whole spot map from SpotMapParser.
            case 9:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                return SpotMapParser.parseSpotMap(response, apiTimeData);
            // Like kind 2 but for spots: the map must hold exactly one spot, or SA-01 is thrown.
            // The same code is also logged by the search branch.
            case 10:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                LinkedHashMap spotMap = SpotMapParser.parseSpotMap(response, apiTimeData);
                if (spotMap.size() != 1) {
                    throw new GalteviaJSONParsingException("SA-01");
                }
                return (Spot) spotMap.values().iterator().next();
            // There are no null checks here because parseTideData performs them itself.
            case 11:
                return parseTideData(response, apiTimeData);
            // Parses an array of tide stations through NearbyTideStation.Companion.fromJson. A
            // JSONException from any element is logged as TIA_1 and yields null.
            case 12:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object stationsValue;
                    try {
                        stationsValue = new JSONTokener(response).nextValue();
                        stationsValue.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-01", e);
                    }
                    JSONArray stationArray = stationsValue instanceof JSONArray ? (JSONArray) stationsValue : null;

                    if (stationArray == null) {
                        throw new GalteviaJSONParsingException("JA-02");
                    }

                    ArrayList<NearbyTideStation> stations = new ArrayList<>();
                    int length = stationArray.length();
                    for (int stationIndex = 0; stationIndex < length; stationIndex++) {
                        JSONObject stationObj = stationArray.getJSONObject(stationIndex);
                        stationObj.getClass();
                        stations.add(NearbyTideStation.Companion.fromJson(stationObj));
                    }
                    result = stations;
                } catch (JSONException e) {
                    Timber.Forest.e(e, "TIA_1");
                }
                break;
            // Parses weather warnings: a required "categories" array and an optional "summary"
            // object.
            case 13:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object warningsValue;
                    try {
                        warningsValue = new JSONTokener(response).nextValue();
                        warningsValue.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-03", e);
                    }
                    JSONObject warningsRoot = warningsValue instanceof JSONObject ? (JSONObject) warningsValue : null;

                    if (warningsRoot == null) {
                        throw new GalteviaJSONParsingException("JA-04");
                    }

                    JSONArray categoryArray = warningsRoot.getJSONArray("categories");
                    ArrayList<WeatherWarningCategory> categories = new ArrayList<>();
                    int categoryCount = categoryArray.length();
                    for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
                        JSONObject categoryObj = categoryArray.getJSONObject(categoryIndex);
                        categoryObj.getClass();
                        categories.add(WeatherWarningCategory.Companion.fromJson(categoryObj));
                    }
                    // An absent summary is passed on as null. Categories, by contrast, are
                    // required.
                    JSONObject summaryObj = warningsRoot.optJSONObject("summary");

                    WeatherWarningSummary summary = null;
                    if (summaryObj != null) {
                        summary = WeatherWarningSummary.Companion.fromJson(summaryObj);
                    }
                    result = new WeatherWarningAPIResult(categories, summary);

                } catch (Exception e) {
                    Timber.Forest.e(e, "WWA_1");
                }
                break;
            // parseWebcams returns null on any failure, so this kind can yield null as well as a
            // list.
            case 14:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                result = parseWebcams(response, apiTimeData);
                break;
            // Parses wind alerts from an array. Elements whose "tp" is not "wind_fc" are skipped
            // before any of their other fields are read.
            default:
                Objects.requireNonNull(response);
                Objects.requireNonNull(apiTimeData);
                try {
                    Object alertsValue;
                    try {
                        alertsValue = new JSONTokener(response).nextValue();
                        alertsValue.getClass();
                    } catch (JSONException e) {
                        throw new GalteviaJSONParsingException("JA-01", e);
                    }
                    JSONArray alertArray = (alertsValue instanceof JSONArray ? (JSONArray) alertsValue : null);

                    if (alertArray == null) {
                        throw new GalteviaJSONParsingException("JA-02");
                    }

                    ArrayList alerts = new ArrayList(alertArray.length());
                    int alertCount = alertArray.length();
                    for (int alertIndex = 0; alertIndex < alertCount; alertIndex++) {
                        JSONObject alertObj = alertArray.getJSONObject(alertIndex);
                        String alertType = alertObj.getString("tp");

                        if (!Objects.equals(alertType, "wind_fc")) continue;

                        int alertConfigId = alertObj.getInt("ac_id");
                        String spotId = alertObj.getString("sid");
                        String source = alertObj.getString("src");
                        String validFrom = alertObj.getString("dt");
                        String validUntil = alertObj.getString("vu");

                        validFrom.getClass();
                        // "dt" and "vu" are parsed as ISO 8601 into epoch milliseconds. An
                        // unparseable value raises ParseException, which turns into WA-02.
                        long fromMillis = IsoDateParser.parseIso8601(validFrom, true).getTimeInMillis();

                        validUntil.getClass();
                        long untilMillis = IsoDateParser.parseIso8601(validUntil, true).getTimeInMillis();

                        source.getClass();
                        // "src" is uppercased with Locale.US so that it can match a ForecastModel
                        // constant name. For example, "gfs" becomes "GFS".
                        var locale = Locale.US;
                        locale.getClass();
                        String uppercase = source.toUpperCase(locale);
                        uppercase.getClass();

                        alerts.add(
                                new WindAlert(
                                        Objects.requireNonNull(spotId),
                                        alertConfigId,
                                        ForecastModel.valueOf(uppercase),
                                        fromMillis,
                                        untilMillis
                                )
                        );
                    }
                    return alerts;
                } catch (JSONException e) {
                    Timber.Forest.e(e, "WA-01");
                } catch (ParseException e) {
                    Timber.Forest.e(e, "WA-02");
                } catch (IllegalArgumentException e) {
                    Timber.Forest.e(e, "WA-03");
                }
                break;
        }

        // Reached only by branches that break. It is null unless kind 0, 8, 12, 13 or 14 stored a
        // value.
        return result;
    }

    /**
     * One report hour; null when it carries no time.
     */
    private static WeatherData parseForecastHour(JSONObject json) {
        // A time of 0 is treated as missing. For example, an hour whose parsed dateUTC is 0
        // returns null, and the caller skips it.
        WeatherData hour = WeatherJsonParser.parseCurrentWeather(json);
        return hour.getDateUTC() != 0 ? hour : null;
    }

    /**
     * Selects the switch branch in parse. It is fixed for the lifetime of the object.
     */
    public final byte kind;

    /**
     * Any byte is accepted. Values outside 0 to 14 parse wind alerts.
     */
    public ResponseParser(byte kind) {
        this.kind = kind;
    }

    /**
     * The first argument is never read; only kind is stored.
     */
    public ResponseParser(Object ignored, byte kind) {
        this.kind = kind;
    }

    /**
     * Builds a map keyed by the start of each entry's hour in UTC. Failures of the root, an
     * element, dtl or th throw GalteviaJSONParsingException, with the failing field name as
     * detail.
     */
    private final Object parseTideData(String response, ApiTimeData apiTimeData) throws GalteviaJSONParsingException {
        // Tide entries come as an array of objects with "dtl", "th" and an optional "tp".
        Objects.requireNonNull(response);
        Objects.requireNonNull(apiTimeData);
        try {
            Object value;
            try {
                value = new JSONTokener(response).nextValue();
                value.getClass();
            } catch (JSONException e) {
                throw new GalteviaJSONParsingException("JA-01", e);
            }
            JSONArray tideArray = value instanceof JSONArray ? (JSONArray) value : null;
            if (tideArray == null) {
                throw new GalteviaJSONParsingException("JA-02");
            }

            LinkedHashMap tideMap = new LinkedHashMap();

            // One UTC calendar is reused for every entry. setTimeInMillis resets all its fields,
            // so no value leaks between entries.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

            int arrayLength = tideArray.length();
            for (int i = 0; i < arrayLength; i++) {
                JSONObject entry;
                try {
                    entry = tideArray.getJSONObject(i);
                    entry.getClass();
                } catch (JSONException e) {
                    // Element failures use the detail "go", while field failures name the field.
                    throw new GalteviaJSONParsingException("TA-01", "go", e);
                }

                String dtlString;
                try {
                    dtlString = entry.getString("dtl");
                    dtlString.getClass();
                } catch (JSONException e) {
                    throw new GalteviaJSONParsingException("TA-01", "dtl", e);
                }

                long timestamp;
                long hourTimestamp;
                try {
                    timestamp = IsoDateParser.parseIso8601(dtlString, true).getTimeInMillis();

                    // Truncate to the full hour for the map key
                    calendar.setTimeInMillis(timestamp);
                    // Truncates in UTC. For example, a tide at 10:47:13.500 UTC gets the key
                    // 10:00:00.000 of the same day.
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    hourTimestamp = calendar.getTimeInMillis();
                } catch (ParseException e) {
                    throw new GalteviaJSONParsingException("TA-02", "dtl", e);
                }

                double height;
                try {
                    height = entry.getDouble("th");
                } catch (JSONException e) {
                    throw new GalteviaJSONParsingException("TA-01", "th", e);
                }

                // An absent "tp" is passed as an empty string. TideTypeParser receives the exact
                // time, not the truncated key.
                Pair<TideStage, Long> tag = TideTypeParser.parse(entry.optString("tp"), timestamp);

                // The stored time is the hour key, the height is narrowed to float, and the Long
                // and the stage come from the pair in reverse order.
                TideEntry tide = new TideEntry(hourTimestamp, (float) height, tag.getSecond(), tag.getFirst());

                // Two entries in the same UTC hour share a key, so the later one replaces the
                // earlier. The map keeps the first insertion position for that key.
                tideMap.put(hourTimestamp, tide);
            }

            return new TideData(apiTimeData, tideMap);

        } catch (NumberFormatException e) {
            Timber.Forest.e(e, "TA-02");
            return null;
        }
    }

    /**
     * Parses an array of webcam objects into a list through WebcamInfo.Companion.fromJson, keeping
     * array order.
     */
    private final Object parseWebcams(String response, ApiTimeData apiTimeData) throws GalteviaJSONParsingException {
        Objects.requireNonNull(response);
        Objects.requireNonNull(apiTimeData);
        try {
            Object value;
            try {
                value = new JSONTokener(response).nextValue();
                value.getClass();
            } catch (JSONException e) {
                throw new GalteviaJSONParsingException("JA-01", e);
            }
            JSONArray jsonArray = value instanceof JSONArray ? (JSONArray) value : null;

            if (jsonArray == null) {
                throw new GalteviaJSONParsingException("JA-02");
            }

            ArrayList webcams = new ArrayList();
            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject webcamObj = jsonArray.getJSONObject(i);
                webcamObj.getClass();
                webcams.add(WebcamInfo.Companion.fromJson(webcamObj));
            }

            return webcams;
        } catch (Exception e) {
            Timber.Forest.e(e, "WCA_1");
            return null;
        }
    }
}
