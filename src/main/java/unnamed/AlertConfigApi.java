package unnamed;

import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.user.UserState;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads and writes the signed-in user's alert configs under v2/users/<id>/alertconfigs/. Errors
 * come back inside SingleResult values rather than being thrown.
 */
public final class AlertConfigApi implements AlertConfigService {

    public AlertConfigApi(ApiClient apiClient, AuthInfo userHolder, Session requester) {
        this.client = apiClient;
        Objects.requireNonNull(userHolder);
        this.userHolder = userHolder;
        this.requester = new ResponseParser(this, (byte) 0);
    }

    @Override
    public SingleResult fetchAll(boolean refreshCache, boolean upgradeForUser) {
        // With no user, or one not authenticated, no request is made and a
        // GalteviaNoUserException result is returned instead.
        UserState userState = (UserState) userHolder.value;

        if (userState == null) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }

        // min_version is fixed at 2, the same client version the parsers below treat as current.
        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/?limit=-1&min_version=%d", userState.getUserId(), 2);
        if (upgradeForUser) {
            url = url + "&upgrade=true";
        }

        // refreshCache chooses fetchFresh over fetch. Either way the parsed result is delivered on
        // the Android main thread.
        if (refreshCache) {
            return new MappedStream(requester.apply(client.fetchFresh(url, Charsets.DEFAULT)), AndroidSchedulers.mainThread(), (byte) 0);
        } else {
            return new MappedStream(requester.apply(client.fetch(url, Charsets.DEFAULT)), AndroidSchedulers.mainThread(), (byte) 0);
        }
    }

    @Override
    public SingleResult update(AlertConfigItem alertConfig) {
        Objects.requireNonNull(alertConfig);

        UserState userState = (UserState) userHolder.value;
        if (userState == null) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/%d", userState.getUserId(), alertConfig.id);

        String json;
        // Serialization fails for items this client does not support; that error becomes the
        // result and no PUT is sent.
        try {
            json = alertConfigToJson(alertConfig).toString();
        } catch (GalteviaException e) {
            return SingleResult.of(ApiResultFactory.ofError(e));
        }

        return ApiClient.put(client, url, json)
                .map(UpdateResultMapper.INSTANCE);
    }

    @Override
    public SingleResult delete(int alertId) {
        // Unlike the other calls, delete checks only for a missing user, not authentication. It
        // answers with a plain failed ApiResult rather than GalteviaNoUserException.
        UserState userState = (UserState) userHolder.value;
        if (userState == null) {
            return SingleResult.of(new ApiResult(new ApiTimeData(7, 0L, 0L), false, 4));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/%d", userState.getUserId(), alertId);

        return ApiClient.delete(client, url)
                .map(DeleteResultMapper.INSTANCE);
    }

    @Override
    public SingleResult create(AlertConfigItem item) {
        Objects.requireNonNull(item);

        UserState userState = (UserState) userHolder.value;
        if (userState == null) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/", userState.getUserId());

        String json;
        try {
            json = alertConfigToJson(item)
                    .toString();
        } catch (GalteviaException e) {
            return SingleResult.of(ApiResultFactory.ofError(e));
        }

        return ApiClient.post(client, url, json)
                .map(new ResultMappers(this));
    }

    @Override
    public SingleResult createAll(List items) {
        Objects.requireNonNull(items);

        UserState userState = (UserState) userHolder.value;
        if (userState == null) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return SingleResult.of(ApiResultFactory.ofError(new GalteviaNoUserException()));
        }
        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/", userState.getUserId());

        // The loop stops at the first unsupported item. One such item fails the whole batch with
        // GalteviaClientOutdatedException before any JSON is built.
        boolean canUpgrade = true;
        for (Iterator i = items.iterator(); i.hasNext() && canUpgrade; ) {
            AlertConfigItem item = (AlertConfigItem) i.next();
            canUpgrade &= item.isSupported();
        }

        String json;
        try {
            if (!canUpgrade) {
                return SingleResult.of(ApiResultFactory.ofError(new GalteviaClientOutdatedException(null)));
            }

            JSONArray jsonArray = new JSONArray();
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                AlertConfigItem item = (AlertConfigItem) i.next();
                jsonArray.put(alertConfigToJson(item));
            }
            json = jsonArray.toString();

        } catch (GalteviaException e) {
            return SingleResult.of(ApiResultFactory.ofError(e));
        }

        // The whole list goes to the collection URL as a single PUT.
        return ApiClient.put(client, url, json)
                .map(ErrorMapper.INSTANCE);
    }

    public final ApiClient client;

    public final StateHolder userHolder;

    public final ResponseParser requester;


    /**
     * Turns one server object into an AlertConfigItem. Without "cv" it logs WCA-07 and returns
     * null. If any other required field is missing, it throws GalteviaClientOutdatedException
     * when cv is not 2; when cv is 2 it logs WCA-05 and returns null.
     */
    public static AlertConfigItem parseAlertConfig(JSONObject json)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        int clientVersion;

        try {
            clientVersion = json.getInt("cv");
        } catch (JSONException e) {
            ErrorLogger.log(
                    "WCA-07", e);
            return null;
        }

        try {
            int id = json.getInt("id");
            String sid = json.getString("sid");
            // "src" is optional; a missing or unknown model name leaves source null instead of
            // failing the item.
            String sourceString = json.optString("src", "");
            int ord = json.getInt("ord");
            boolean on = json.getBoolean("on");
            JSONObject content = json.getJSONObject("c");

            ForecastModel source = null;
            try {
                Locale locale = Locale.US;
                source = ForecastModel.valueOf(sourceString.toUpperCase(locale));
            } catch (IllegalArgumentException e) {
                // empty
            }

            AlertConfigItem alertConfig =
                    new AlertConfigItem(id, Objects.requireNonNull(sid), clientVersion, on, ord, source);

            // The same cv-is-2 rule is handed to the nested parsers, so they choose between
            // throwing and returning null the same way.
            boolean isLast = alertConfig.clientVersion == 2;

            JSONObject options = content.getJSONObject("options");
            Objects.requireNonNull(options);
            // "options" is required here, yet parseDaySchedule can still return null when isLast
            // is true.
            alertConfig.options = parseDaySchedule(options, isLast);

            // "wind_fc" is optional; when absent the item keeps the wind filter it was constructed
            // with.
            JSONObject windFilter = content.optJSONObject("wind_fc");
            if (windFilter != null) {
                alertConfig.windFilter = parseWindFilter(windFilter, isLast);
            }

            return alertConfig;
        } catch (JSONException e) {
            if (clientVersion != 2) {
                throw new GalteviaClientOutdatedException(null, e);
            } else {
                ErrorLogger.log("WCA-05", e);
                return null;
            }
        }
    }

    /**
     * include_days goes into a HashSet, so duplicates collapse and order is lost. include_hours
     * goes into a LinkedHashSet, which keeps the server's order but drops repeats: [9,12,9]
     * becomes [9,12].
     */
    public static DaySchedule parseDaySchedule(JSONObject json, boolean isLast)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        try {
            DaySchedule schedule = new DaySchedule();

            JSONArray includeDaysArray = json.getJSONArray("include_days");
            int notificationDaysAhead = json.getInt("notification_days_ahead");
            JSONArray includeHoursArray = json.getJSONArray("include_hours");

            HashSet includeDays = new HashSet();
            int i = 0;
            for (int l = includeDaysArray.length(); i < l; ++i) {
                includeDays.add(
                        includeDaysArray.getInt(i));
            }
            schedule.setIncludeDays(includeDays);

            schedule.daysAhead = notificationDaysAhead;

            LinkedHashSet includeHours = new LinkedHashSet();
            i = 0;

            for (int l = includeHoursArray.length(); i < l; ++i) {
                includeHours.add(
                        includeHoursArray.getInt(i));
            }
            schedule.setIncludeHours(includeHours);

            return schedule;
        } catch (JSONException e) {
            if (!isLast) {
                throw new GalteviaClientOutdatedException(null, e);
            } else {
                ErrorLogger.log("WCA-06", e);
                return null;
            }
        }
    }

    /**
     * Expects {"payload":{"id":...}}. Unparseable text logs JA-03 and returns null. A top-level
     * value that is not an object throws JA-04. A missing payload or id logs WCA-01 and returns
     * null.
     */
    public static String parseUserId(String str) throws GalteviaJSONParsingException {
        // A null string throws NullPointerException here rather than being logged.
        str.getClass();
        JSONTokener tokener = new JSONTokener(str);
        Object obj;
        JSONObject obj2;
        try {
            obj = tokener.nextValue();
            obj.getClass();
        } catch (JSONException e) {
            ErrorLogger.log(
                    "JA-03", e);
            return null;
        }
        if (obj instanceof JSONObject) {
            obj2 = (JSONObject) obj;
        } else {
            obj2 = null;
        }
        if (obj2 == null) {
            throw new GalteviaJSONParsingException(
                    "JA-04");
        } else {
            try {
                return obj2
                        .getJSONObject("payload").getString("id");
            } catch (JSONException e) {
                ErrorLogger.log(
                        "WCA-01", e);
                return null;
            }
        }
    }

    public static WindFilter parseWindFilter(JSONObject json, boolean isLast)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        try {
            WindFilter windFilter = new WindFilter();
            JSONArray directionsArray = json.getJSONArray("directions");
            int windSpeedFrom = json.getInt("windspeed_from");
            int windSpeedTo = json.getInt("windspeed_to");
            boolean includeGusts = json.getBoolean("include_gusts");

            // Cleared first so directions set by the WindFilter constructor don't mix with the
            // parsed ones.
            windFilter.directions.clear();

            for (int i = 0; i < directionsArray.length(); ++i) {
                HashSet set = windFilter.directions;
                String direction = directionsArray.getString(i);
                Locale locale = Locale.US;
                direction.getClass();
                // Upper-casing in Locale.US keeps the match independent of the device locale.
                // windFilterToJson writes the names with plain toString().
                WindDirection direction2 = WindDirection.valueOf(direction.toUpperCase(locale));
                set.add(direction2);
            }

            windFilter.speedFrom = windSpeedFrom;
            windFilter.speedTo = windSpeedTo;
            windFilter.includeGusts = includeGusts;
            return windFilter;
        } catch (JSONException e) {
            if (!isLast) {
                throw new GalteviaClientOutdatedException(null, e);
            } else {
                ErrorLogger.log("WCA-06", e);
                return null;
            }
        }
    }

    public static JSONObject alertConfigToJson(AlertConfigItem alertConfig) throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        // An item the client cannot represent is refused before any JSON is built.
        if (!alertConfig.isSupported()) {
            throw new GalteviaClientOutdatedException(null);
        }
        try {
            JSONObject content = new JSONObject();
            WindFilter windFilter = alertConfig.windFilter;
            if (!(windFilter instanceof WindFilter)) {
                windFilter = null;
            }
            if (windFilter != null) {
                content.put("wind_fc", windFilterToJson(windFilter));
            }
            content.put("options", dayScheduleToJson(alertConfig.options));
            JSONObject alertConfigJson = new JSONObject();
            int alertId = alertConfig.id;
            // Only ids of 0 or more are written; a negative id leaves the "id" key out.
            if (alertId >= 0) {
                alertConfigJson.put("id", alertId);
            }

            alertConfigJson.put("sid", alertConfig.sid);
            ForecastModel source = alertConfig.source;
            if (source != null) {
                Locale locale;
                locale = Locale.US;
                // The model name is sent lower-cased; parseAlertConfig upper-cases it again before
                // valueOf.
                String source2 = source.toString().toLowerCase(locale);
                alertConfigJson.put("src", source2);
            }

            alertConfigJson.put("on", alertConfig.enabled);
            alertConfigJson.put("ord", alertConfig.order);
            alertConfigJson.put("cv", alertConfig.clientVersion);
            alertConfigJson.put("c", content);
            return alertConfigJson;
        } catch (JSONException e) {
            ErrorLogger.log("", e);
            return null;
        }
    }

    /**
     * Writes the schedule in the shape parseDaySchedule reads.
     */
    public static JSONObject dayScheduleToJson(DaySchedule schedule) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray includeDaysArray = new JSONArray();
        HashSet includeDays = schedule.getIncludeDays();
        // Any size other than 7 lists each day in HashSet iteration order, e.g. {1,3,5} becomes
        // those three values in whatever order the set yields.
        if (includeDays.size() != 7) {
            for (Iterator i = includeDays.iterator(); i.hasNext(); ) {
                Number included = (Number) i.next();
                includeDaysArray.put(included.intValue());
            }
        } else {
            // a full week is sent as 7
            includeDaysArray.put(7);
        }
        json.put("include_days", includeDaysArray);
        JSONArray includeHoursArray = new JSONArray();
        HashSet includeHours = schedule.getIncludeHours();
        for (Iterator i = includeHours.iterator(); i.hasNext(); ) {
            Number included = (Number) i.next();
            includeHoursArray.put(included.intValue());
        }

        json.put("include_hours", includeHoursArray);
        json.put("notification_days_ahead", schedule.daysAhead);

        return json;
    }

    /**
     * Uses the same keys parseWindFilter reads; speeds and the gusts flag are written unchanged.
     */
    public static JSONObject windFilterToJson(WindFilter windFilter) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray directionsArray = new JSONArray();
        for (Iterator i = windFilter.directions.iterator(); i.hasNext(); ) {
            WindDirection direction = (WindDirection) i.next();
            directionsArray.put(direction.toString());
        }
        json.put("directions", directionsArray);
        json.put("windspeed_from", windFilter.speedFrom);
        json.put("windspeed_to", windFilter.speedTo);
        json.put("include_gusts", windFilter.includeGusts);
        return json;
    }
}
