/*
 * Connects the alert-config endpoints to the AlertConfig model. Each public call reads the current
 * UserState from UserService, builds a URL with the user id and sends the request through
 * ApiClient on the io scheduler. Reads pass through ResponseParser and are observed on the Android
 * main thread. Writes map the raw HttpResponse with succeeded, or with createdId for create. The
 * static parse methods turn server JSON into AlertConfig, AlertConfigOptions and
 * WindFCAlertConfigContent, and the ToJson methods build the same shape back. Whether a malformed
 * object throws GalteviaClientOutdatedException or is logged and returned as null depends on
 * whether its version is 2.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.AlertConfigOptions;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.data.user.UserState;
import com.galtevia.service.UserService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads and writes the signed-in user's alert configs under v2/users/<id>/alertconfigs/. Errors
 * come back inside the results rather than being thrown.
 */
public final class AlertConfigApi implements AlertConfigService {

    public AlertConfigApi(ApiClient apiClient, UserService userHolder) {
        this.client = apiClient;
        Objects.requireNonNull(userHolder);
        this.userHolder = userHolder;
        this.requester = new ResponseParser(this, (byte) 0);
    }

    @Override
    public Single<ApiResult> fetchAll(boolean refreshCache, boolean upgradeForUser) {
        // With no user, or one not authenticated, no request is made and a
        // GalteviaNoUserException result is returned instead.
        UserState userState = userHolder.getUserState();

        if (userState == null) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }

        // min_version is always 2. For user id abc the URL is
        // v2/users/abc/alertconfigs/?limit=-1&min_version=2, with &upgrade=true appended when
        // upgradeForUser is set.
        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/?limit=-1&min_version=%d", userState.getUserId(), 2);
        if (upgradeForUser) {
            url = url + "&upgrade=true";
        }

        // refreshCache only chooses getUncached over get. Both answers go through ResponseParser
        // and switch to the main thread, which the write methods below do not do.
        if (refreshCache) {
            return requester.parse(client.getUncached(url, Schedulers.io())).observeOn(AndroidSchedulers.mainThread());
        } else {
            return requester.parse(client.get(url, Schedulers.io())).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Sends the whole config as JSON with a PUT to its id URL. If alertConfigToJson throws, an
     * error result comes back and no request is made.
     */
    @Override
    public Single<ApiResult> update(AlertConfig alertConfig) {
        Objects.requireNonNull(alertConfig);

        UserState userState = userHolder.getUserState();
        if (userState == null) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/%d", userState.getUserId(), alertConfig.getId());

        String json;
        try {
            json = alertConfigToJson(alertConfig).toString();
        } catch (GalteviaException e) {
            return Single.just(ApiResult.Companion.error(e));
        }

        return client.put(url, json, Schedulers.io())
                .map(AlertConfigApi::succeeded);
    }

    @Override
    public Single<ApiResult> delete(int alertId) {
        // Unlike the other calls, delete checks only for a missing user, not authentication. It
        // answers with a plain failed ApiResult rather than GalteviaNoUserException.
        UserState userState = userHolder.getUserState();
        if (userState == null) {
            return Single.just(new ApiResult(new ApiTimeData(7, 0L, 0L), false, null));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/%d", userState.getUserId(), alertId);

        // The answer is mapped through succeeded, as in update, so the data is a success flag.
        return client.delete(url, Schedulers.io())
                .map(AlertConfigApi::succeeded);
    }

    /**
     * Sends a POST to the collection URL and maps the answer through createdId, so the result data
     * is the server id of the new config, or -1.
     */
    @Override
    public Single<ApiResult> create(AlertConfig item) {
        Objects.requireNonNull(item);

        UserState userState = userHolder.getUserState();
        if (userState == null) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }

        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/", userState.getUserId());

        String json;
        try {
            json = alertConfigToJson(item)
                    .toString();
        } catch (GalteviaException e) {
            return Single.just(ApiResult.Companion.error(e));
        }

        return client.post(url, json, Schedulers.io())
                .map(AlertConfigApi::createdId);
    }

    @Override
    public Single<ApiResult> createAll(List items) {
        // An empty list passes the version check and sends the empty array [].
        Objects.requireNonNull(items);

        UserState userState = userHolder.getUserState();
        if (userState == null) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }
        if (!userState.isAuthenticated()) {
            return Single.just(ApiResult.Companion.error(new GalteviaNoUserException()));
        }
        String url = String.format(Locale.US, "v2/users/%s/alertconfigs/", userState.getUserId());

        // The loop stops at the first unsupported item. One such item fails the whole batch with
        // GalteviaClientOutdatedException before any JSON is built.
        boolean canUpgrade = true;
        for (Iterator i = items.iterator(); i.hasNext() && canUpgrade; ) {
            AlertConfig item = (AlertConfig) i.next();
            // With items [supported, unsupported, supported], only the first two are checked.
            canUpgrade &= item.isSupportedVersion();
        }

        String json;
        try {
            if (!canUpgrade) {
                return Single.just(ApiResult.Companion.error(new GalteviaClientOutdatedException(null)));
            }

            // All items are serialized into one array and sent in a single PUT to the collection
            // URL.
            JSONArray jsonArray = new JSONArray();
            for (Iterator i = items.iterator(); i.hasNext(); ) {
                AlertConfig item = (AlertConfig) i.next();
                jsonArray.put(alertConfigToJson(item));
            }
            json = jsonArray.toString();

        } catch (GalteviaException e) {
            return Single.just(ApiResult.Companion.error(e));
        }

        return client.put(url, json, Schedulers.io())
                .map(AlertConfigApi::succeeded);
    }

    /**
     * Performs every HTTP request; each call passes Schedulers.io() as the scheduler.
     */
    public final ApiClient client;

    /**
     * The UserState is read again on every call, never stored, so a sign-out takes effect on the
     * next request.
     */
    public final UserService userHolder;

    /**
     * Wraps the response Single of fetchAll through parse.
     */
    public final ResponseParser requester;


    /**
     * Turns one server object into an AlertConfig. Without "cv" it logs WCA-07 and returns
     * null. If any other required field is missing, it throws GalteviaClientOutdatedException
     * when cv is not 2; when cv is 2 it logs WCA-05 and returns null.
     */
    public static AlertConfig parseAlertConfig(JSONObject json)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        int clientVersion;

        try {
            clientVersion = json.getInt("cv");
        } catch (JSONException e) {
            Timber.e(e, "WCA-07");
            return null;
        }

        try {
            int id = json.getInt("id");
            String sid = json.getString("sid");
            // src is optional. A missing value, or a name that matches no ForecastModel constant
            // after upper-casing (abc is looked up as ABC), leaves source null because valueOf's
            // IllegalArgumentException is swallowed.
            String sourceString = json.optString("src", "");
            int ord = json.getInt("ord");
            boolean on = json.getBoolean("on");
            JSONObject content = json.getJSONObject("c");

            ForecastModel source = null;
            try {
                source = ForecastModel.valueOf(sourceString.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                // empty
            }

            AlertConfig alertConfig =
                    new AlertConfig(id, Objects.requireNonNull(sid), clientVersion, on, ord, source);

            // Both sub-parsers receive this flag and use it to choose between throwing the
            // outdated exception and logging WCA-06 with a null part.
            boolean isCurrentVersion = alertConfig.getVersion() == 2;

            JSONObject options = content.getJSONObject("options");
            Objects.requireNonNull(options);
            // "options" is required here, yet parseDaySchedule can still return null when
            // isCurrentVersion is true.
            alertConfig.setAlertConfigOptions(parseDaySchedule(options, isCurrentVersion));

            // wind_fc is optional. Without it, setAlertConfigContent is not called.
            JSONObject windFilter = content.optJSONObject("wind_fc");
            if (windFilter != null) {
                alertConfig.setAlertConfigContent(parseWindFilter(windFilter, isCurrentVersion));
            }

            return alertConfig;
        } catch (JSONException e) {
            if (clientVersion != 2) {
                throw new GalteviaClientOutdatedException(e);
            } else {
                Timber.e(e, "WCA-05");
                return null;
            }
        }
    }

    /**
     * Requires include_days, notification_days_ahead and include_hours. Days go into a HashSet and
     * hours into a LinkedHashSet, which keeps the server order but drops repeats: hours [6,9,6]
     * become {6,9}. A [7] written by dayScheduleToJson for a full week is read back as the
     * one-element set {7}, because nothing here expands it. A JSONException is thrown as
     * GalteviaClientOutdatedException when isCurrentVersion is false; otherwise it is logged as
     * WCA-06 and null is returned.
     */
    public static AlertConfigOptions parseDaySchedule(JSONObject json, boolean isCurrentVersion)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        try {
            AlertConfigOptions schedule = new AlertConfigOptions();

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

            schedule.setNotifyDaysAhead(notificationDaysAhead);

            LinkedHashSet includeHours = new LinkedHashSet();
            i = 0;

            for (int l = includeHoursArray.length(); i < l; ++i) {
                includeHours.add(
                        includeHoursArray.getInt(i));
            }
            schedule.setIncludeHours(includeHours);

            return schedule;
        } catch (JSONException e) {
            if (!isCurrentVersion) {
                throw new GalteviaClientOutdatedException(e);
            } else {
                Timber.e(e, "WCA-06");
                return null;
            }
        }
    }

    /**
     * Parses body and returns payload.id as a string. Text that is not JSON logs JA-03 and returns
     * null. Valid JSON that is not an object throws GalteviaJSONParsingException JA-04. An object
     * without payload.id logs WCA-01 and returns null. createdId uses this method to read the id
     * of a new config.
     */
    public static String parseUserId(String body) throws GalteviaJSONParsingException {
        // Throws NullPointerException right away for a null body.
        body.getClass();
        JSONTokener tokener = new JSONTokener(body);
        Object value;
        JSONObject json;
        try {
            value = tokener.nextValue();
            value.getClass();
        } catch (JSONException e) {
            Timber.e(e, "JA-03");
            return null;
        }
        if (value instanceof JSONObject) {
            json = (JSONObject) value;
        } else {
            json = null;
        }
        if (json == null) {
            throw new GalteviaJSONParsingException(
                    "JA-04");
        } else {
            try {
                return json
                        .getJSONObject("payload").getString("id");
            } catch (JSONException e) {
                Timber.e(e, "WCA-01");
                return null;
            }
        }
    }

    /**
     * Requires directions, windspeed_from, windspeed_to and include_gusts. A direction name is
     * upper-cased before the IntercardinalDirection lookup. valueOf throws
     * IllegalArgumentException for a name with no constant, and only JSONException is handled
     * below.
     */
    public static WindFCAlertConfigContent parseWindFilter(JSONObject json, boolean isCurrentVersion)
            throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        try {
            WindFCAlertConfigContent windFilter = new WindFCAlertConfigContent();
            JSONArray directionsArray = json.getJSONArray("directions");
            int windSpeedFrom = json.getInt("windspeed_from");
            int windSpeedTo = json.getInt("windspeed_to");
            boolean includeGusts = json.getBoolean("include_gusts");

            // Emptied first so the set holds only the listed directions, whatever the new object
            // starts with.
            windFilter.getDirections().clear();

            for (int i = 0; i < directionsArray.length(); ++i) {
                Set directions = windFilter.getDirections();
                String direction = directionsArray.getString(i);
                direction.getClass();
                directions.add(IntercardinalDirection.valueOf(direction.toUpperCase(Locale.US)));
            }

            windFilter.setWindspeedFrom(windSpeedFrom);
            windFilter.setWindspeedTo(windSpeedTo);
            windFilter.setIncludeGusts(includeGusts);
            return windFilter;
        } catch (JSONException e) {
            if (!isCurrentVersion) {
                throw new GalteviaClientOutdatedException(e);
            } else {
                Timber.e(e, "WCA-06");
                return null;
            }
        }
    }

    /**
     * Builds the object that parseAlertConfig reads back: id only when it is 0 or more, so a
     * config with a negative id is sent without one; sid; src in lower case when set; on, ord and
     * cv; and c with options plus wind_fc for wind content. An unsupported version throws before
     * anything is built. A JSONException is logged with an empty message and the method returns
     * null.
     */
    public static JSONObject alertConfigToJson(AlertConfig alertConfig) throws GalteviaClientOutdatedException, GalteviaJSONParsingException {
        if (!alertConfig.isSupportedVersion()) {
            throw new GalteviaClientOutdatedException(null);
        }
        try {
            JSONObject content = new JSONObject();
            Object configContent = alertConfig.getAlertConfigContent();
            // Only WindFCAlertConfigContent is written. Any other content type leaves wind_fc out.
            WindFCAlertConfigContent windFilter = configContent instanceof WindFCAlertConfigContent ? (WindFCAlertConfigContent) configContent : null;
            if (windFilter != null) {
                content.put("wind_fc", windFilterToJson(windFilter));
            }
            content.put("options", dayScheduleToJson(alertConfig.getAlertConfigOptions()));
            JSONObject alertConfigJson = new JSONObject();
            int alertId = alertConfig.getId();
            if (alertId >= 0) {
                alertConfigJson.put("id", alertId);
            }

            alertConfigJson.put("sid", alertConfig.getSpotId());
            ForecastModel source = alertConfig.getSource();
            if (source != null) {
                alertConfigJson.put("src", source.toString().toLowerCase(Locale.US));
            }

            alertConfigJson.put("on", alertConfig.getActive());
            alertConfigJson.put("ord", alertConfig.getDisplayOrder());
            alertConfigJson.put("cv", alertConfig.getVersion());
            alertConfigJson.put("c", content);
            return alertConfigJson;
        } catch (JSONException e) {
            Timber.e(e, "");
            return null;
        }
    }

    public static JSONObject dayScheduleToJson(AlertConfigOptions schedule) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray includeDaysArray = new JSONArray();
        Set includeDays = schedule.getIncludeDays();
        // Only the size is checked, so any seven entries, such as {0,...,6} or {1,...,7}, collapse
        // to [7]. {1,3,5} is sent as [1,3,5].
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
        Set includeHours = schedule.getIncludeHours();
        // Hours follow the set's iteration order. For a LinkedHashSet built by parseDaySchedule,
        // that is the order the server sent.
        for (Iterator i = includeHours.iterator(); i.hasNext(); ) {
            Number included = (Number) i.next();
            includeHoursArray.put(included.intValue());
        }

        json.put("include_hours", includeHoursArray);
        json.put("notification_days_ahead", schedule.getNotifyDaysAhead());

        return json;
    }

    /**
     * Directions are written with toString. parseWindFilter upper-cases each name before valueOf,
     * so the values read back when toString gives the constant name.
     */
    public static JSONObject windFilterToJson(WindFCAlertConfigContent windFilter) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray directionsArray = new JSONArray();
        for (Iterator i = windFilter.getDirections().iterator(); i.hasNext(); ) {
            IntercardinalDirection direction = (IntercardinalDirection) i.next();
            directionsArray.put(direction.toString());
        }
        json.put("directions", directionsArray);
        json.put("windspeed_from", windFilter.getWindspeedFrom());
        json.put("windspeed_to", windFilter.getWindspeedTo());
        json.put("include_gusts", windFilter.getIncludeGusts());
        return json;
    }

    /** A write answered with 2xx is a success (true); an error of the request stays in the result. */
    static ApiResult succeeded(ApiResult result) {
        if (result.getException() != null) {
            return result;
        }
        HttpResponse response = (HttpResponse) result.getData();
        // A missing HttpResponse counts as failure. The timing data from the request is kept
        // either way.
        return new ApiResult(result.getApiTimeData(), response != null && response.isSuccessful(), null);
    }

    /**
     * The id the server gave a new config (201, or 409 with the id of an equal one), read as
     * parseUserId reads it; -1 with WCA-03 for any other answer, with WCA-02 for a non-numeric id.
     */
    static ApiResult createdId(ApiResult result) throws GalteviaJSONParsingException {
        if (result.getException() != null) {
            return result;
        }
        HttpResponse response = (HttpResponse) result.getData();
        if (response == null || (response.getResponseCode() != 201 && response.getResponseCode() != 409)) {
            return new ApiResult(result.getApiTimeData(), -1, new com.galtevia.api.exception.GalteviaServerProblemException("WCA-03"));
        }
        // A null id from parseUserId (no JSON, or no payload.id) makes parseInt throw
        // NumberFormatException, which gives -1 with WCA-02; payload id "42" gives 42. A body that
        // is JSON but not an object throws GalteviaJSONParsingException out of this map function
        // and fails the Single.
        String id = parseUserId(response.getBody());
        try {
            return new ApiResult(result.getApiTimeData(), Integer.parseInt(id), null);
        } catch (NumberFormatException e) {
            return new ApiResult(result.getApiTimeData(), -1, new GalteviaJSONParsingException("WCA-02"));
        }
    }
}
