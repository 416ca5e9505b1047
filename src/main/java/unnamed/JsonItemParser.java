/*
 * Builds an AlertConfig from its header fields, then fills its options and its wind condition from
 * the nested c object. Any missing or mistyped field, or any src or direction name with no
 * matching enum constant, is caught once for the whole object. The cv version then decides the
 * outcome: an unsupported version is reported as an outdated client, and a supported one gets the
 * original error back.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.AlertConfigOptions;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one alert config: id, sid, src, ord, on, cv and the condition object c with its options
 * and wind_fc part. A config of another version that lacks a field needs a newer app.
 */
public final class JsonItemParser {
    private JsonItemParser() {
    }

    public static AlertConfig parseItem(JSONObject json) throws JSONException, GalteviaClientOutdatedException {
        // Read outside the try, so a missing cv fails as a plain JSONException and is never turned
        // into the outdated-client error.
        int version = json.getInt("cv");
        try {
            String src = json.optString("src", "");
            // An absent or empty src leaves the source null; an unknown name throws
            // IllegalArgumentException, which the catch below handles.
            ForecastModel source = src.isEmpty() ? null : ForecastModel.valueOf(src.toUpperCase(Locale.US));
            AlertConfig config = new AlertConfig(json.getInt("id"), json.getString("sid"), version,
                    json.getBoolean("on"), json.getInt("ord"), source);
            JSONObject condition = json.getJSONObject("c");
            JSONObject options = condition.getJSONObject("options");
            AlertConfigOptions alertConfigOptions = new AlertConfigOptions();
            alertConfigOptions.setIncludeDays(ints(options.getJSONArray("include_days")));
            alertConfigOptions.setIncludeHours(ints(options.getJSONArray("include_hours")));
            alertConfigOptions.setNotifyDaysAhead(options.getInt("notification_days_ahead"));
            config.setAlertConfigOptions(alertConfigOptions);
            JSONObject wind = condition.getJSONObject("wind_fc");
            WindFCAlertConfigContent content = new WindFCAlertConfigContent();
            content.setWindspeedFrom(wind.getInt("windspeed_from"));
            content.setWindspeedTo(wind.getInt("windspeed_to"));
            content.setIncludeGusts(wind.getBoolean("include_gusts"));
            Set<IntercardinalDirection> directions = new HashSet<>();
            JSONArray names = wind.getJSONArray("directions");
            for (int i = 0; i < names.length(); i++) {
                // Names are upper-cased with a fixed locale so that lower-case JSON names match
                // the enum constants whatever the device language.
                directions.add(IntercardinalDirection.valueOf(names.getString(i).toUpperCase(Locale.US)));
            }
            content.setDirections(directions);
            config.setAlertConfigContent(content);
            return config;
        } catch (JSONException | IllegalArgumentException e) {
            // A version this app supports means the data itself is bad, so the original exception
            // is rethrown unchanged.
            if (!AlertConfig.Companion.isSupportedVersion(version)) {
                throw new GalteviaClientOutdatedException(e);
            }
            throw e;
        }
    }

    /**
     * Duplicate numbers in the array collapse into one set entry.
     */
    private static Set<Integer> ints(JSONArray array) throws JSONException {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.getInt(i));
        }
        return set;
    }
}
